/*
 * Image ad asset that passes the kind "IMAGE" and its events to AdAsset, then keeps the markup.
 */
package melbevo.pusaghblic.melbevo;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public final class ImageAd extends AdAsset {
    public ImageAd(final String marker, final String placementType, final AssetStyle type,
            final String markup, final int width, final JSONObject clickAction) {
        // Supplies an empty, growable event list for callers that have no events.
        this(marker, placementType, type, markup, new LinkedList(), width, clickAction);
    }

    public ImageAd(final String marker, final String placementType, final AssetStyle type,
            final String markup, final List<AdEvent> eventsList, final int width, final JSONObject clickAction) {
        super(marker, placementType, "IMAGE", type, eventsList);

        this.markup = markup;
        // The width is stored only when a click action exists; clickAction itself is not kept.
        if (null != clickAction) {
            this.width = width;
        }
    }
}
