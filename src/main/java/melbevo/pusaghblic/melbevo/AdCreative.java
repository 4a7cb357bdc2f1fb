/*
 * Models one ad creative: its size, optional id, click-through URL, a list of typed content
 * resources and a list of event trackers, plus lookups that filter those lists. Both lists start
 * empty and callers fill them through the public fields. toString turns the whole creative into
 * one JSON object, calling each resource's and tracker's own toString.
 */
package melbevo.pusaghblic.melbevo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import melbevo.village.mivobex.mivobex.ExceptionLogger;

/**
 * AdCreative — holds creative resources, trackers and creative metadata,
 * serialised to JSON by {@link #toString()}.
 */
public class AdCreative {

    @Nullable
    public String id;

    public int width;

    public int height;

    public String clickThroughUrl;

    public List<Resource> resources;

    public List<AdEvent> trackers;

    public boolean visible;

    public static final class Resource {

        public static final int TYPE_STATIC = 1;
        public static final int TYPE_HTML = 2;
        public static final int TYPE_IFRAME = 3;

        public int type;
        public String content;

        public Resource(int type, String content) {
            this.type = type;
            this.content = content;
        }

        @Override
        public final String toString() {
            JSONObject obj = new JSONObject();
            try {
                String typeStr = "unknown";
                // Maps the numeric type to its JSON label; a value outside 1 to 3, such as 7, is
                // written as "unknown".
                switch (type) {
                    case TYPE_STATIC:  typeStr = "static";  break;
                    case TYPE_HTML:    typeStr = "html";    break;
                    case TYPE_IFRAME:  typeStr = "iframe";  break;
                }
                obj.put("type", typeStr);
                obj.put("content", content);
            } catch (JSONException e) {
                AdCreative.tag();
                ExceptionLogger.log(e, ErrorContext.getInstance());
                // An empty string, not null, tells callers that serialisation failed.
                return "";
            }
            return obj.toString();
        }
    }

    public AdCreative(int width, int height, @Nullable String id) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.clickThroughUrl = null;
        this.resources = new ArrayList<>();
        this.trackers = new ArrayList<>();
    }

    @NonNull
    public final List<Resource> findResourcesByType(int type) {
        List<Resource> list = new ArrayList<>();
        // Builds a fresh list in insertion order, so changing it leaves resources untouched; no
        // match gives an empty list.
        for (Resource r : resources) {
            if (r.type == type) {
                list.add(r);
            }
        }
        return list;
    }

    @NonNull
    public final List<AdEvent> findTrackersByEvent(String event) {
        List<AdEvent> list = new ArrayList<>();
        for (AdEvent t : trackers) {
            // Exact, case-sensitive match on eventName; a null event argument matches no tracker.
            if (t.eventName.equals(event)) {
                list.add(t);
            }
        }
        return list;
    }

    public static final ArrayList<String> SUPPORTED_MIME_TYPES =
            new ArrayList<>(Arrays.asList("image/jpeg", "image/png"));

    @Override
    public String toString() {
        JSONObject obj = new JSONObject();
        try {
            // The id key is left out entirely when id is null.
            if (id != null) obj.put("id", id);
            obj.put("width", width);
            obj.put("height", height);
            // With org.json, putting a null value removes the key, so a null clickThroughUrl is
            // left out of the output.
            obj.put("clickThroughUrl", clickThroughUrl);

            JSONArray resArray = new JSONArray();
            for (Resource res : resources) {
                // Each entry is the resource's JSON text added as a string, so the array holds
                // quoted strings rather than nested objects; trackers below are handled the same
                // way.
                resArray.put(res.toString());
            }
            obj.put("resources", resArray);

            JSONArray trackArray = new JSONArray();
            for (AdEvent tracker : trackers) {
                trackArray.put(tracker.toString());
            }
            obj.put("trackers", trackArray);

        } catch (JSONException e) {
            ExceptionLogger.log(e, ErrorContext.getInstance());
            return "";
        }
        return obj.toString();
    }

    public static String tag() {
        return "g0";
    }
}
