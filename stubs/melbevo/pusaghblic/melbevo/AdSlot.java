/*
 * Stand-in for the ad SDK's ad container that handles clicks: callbacks, state, config, renderer
 * and settings. Its click handling is left to subclasses.
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class AdSlot extends ImpressionListener {
    public Callbacks callbacks;
    public int state;
    public boolean nextSibling;
    public AdConfig config;
    public AdBase renderer;
    public final WeakReference<Context> context = contextRef;
    public final Settings settings = new Settings();

    public AdSlot(Context context) {
        super(context);
    }

    public abstract WebView getWebView();

    public abstract void recordClick(View view, TrackingEvent event);

    public abstract TrackingEvent findEvent(AdConfig config, TrackingEvent event);

    public abstract Map<String, String> buildParams(TrackingEvent event);

    public Context context() {
        return contextRef.get();
    }

    public abstract Object getHost();

    public abstract void openExternally(String url);

    /** The slot whose callbacks hear of the given one: itself, as no slot is nested here. */
    public static AdSlot from(AdSlot slot) {
        return slot;
    }

    public static void pauseView(View view) {
        if (view instanceof VideoView && ((VideoView) view).getMediaPlayer() != null) {
            ((VideoView) view).getMediaPlayer().pause();
        }
    }

    public static void resumeView(View view) {
        if (view instanceof VideoView && ((VideoView) view).getMediaPlayer() != null) {
            ((VideoView) view).getMediaPlayer().start();
        }
    }

    public interface Callbacks {
    }

    public static class Settings {
        public boolean openInApp;
    }
}
