/*
 * Wraps another AdBase renderer and adds an OMID measurement session around it. Views, rendering,
 * visibility and attachment go to the renderer; startSession creates the OMID session from a
 * WebView on attach or on event 0, and event 1 or finish ends it. Creation requires the
 * viewability feature, an Application and params "enabled" being true, and any exception during
 * start is logged instead of thrown.
 */
package melbevo.pusaghblic.melbevo;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Map;

import adsdk.measurement.viewability.session.tracking.OmidFactory;
import adsdk.measurement.viewability.session.tracking.OmidSession;
import melbevo.village.mivobex.mivobex.ExceptionLogger;

public class OmidAdSession extends AdBase {

    @NonNull
    public final WeakReference<Context> contextRef;

    @NonNull
    public final AdBase renderer;

    @NonNull
    public final Map<String, Object> params;

    /**
     * Null until startSession finds a WebView; once created it is reused on later starts.
     */
    public OmidSession omidSession;

    public OmidAdSession(@NonNull AdContainer session, @NonNull Context context,
                         @NonNull AdBase renderer,
                         @NonNull Map<String,Object> params) {
        super(session);
        this.contextRef = new WeakReference<>(context);
        this.renderer = renderer;
        this.params = params;
    }

    @Override
    public final void reset() {
        omidSession = null;
        this.contextRef.clear();
        super.reset();
        this.renderer.reset();
    }

    @Override
    @Nullable
    public final View getAdView() {
        return this.renderer.getAdView();
    }

    @Override
    @Nullable
    public final View getView() {
        return this.renderer.getView();
    }

   @Override
    public final void onEvent(Context context, int event) {
        // Event 0 starts measurement and event 1 finishes it; the renderer receives every event,
        // including these two, afterwards.
        switch(event) {
            case 0:
                startSession();
                break;
            case 1:
                if(omidSession != null) {
                    omidSession.finish();
                }
                break;
        }
        this.renderer.onEvent(context,event);
    }

    @Override
    public final void finish() {
        // The renderer is released even when finishing the OMID session throws; that exception is
        // reported, not rethrown.
        try {
            if (omidSession != null) {
                omidSession.finish();
            }
        }catch(Exception e){
            ErrorContext.getInstance().report(new CrashReportEvent(e));
        }finally {
            this.renderer.release();
        }
    }

    @Override
    public final void setVisibility(int visibility) {
        this.renderer.setVisibility(visibility);
    }

    @Override
    @Nullable
    public final View render(View contentView, ViewGroup container, boolean append) {
       return this.renderer.render(contentView,container,append);
    }

    @Override
    public final void attach(@Nullable View... views) {
        // The measurement session is started before the renderer attaches the views.
        this.startSession();
        this.renderer.attach(views);
    }

    public final void startSession() {
        try {
            Application app = AppContextHolder.getApplication();
            if (Config.features.viewability
                    && app != null
                    && (Boolean) params.get("enabled")) {
                if (this.omidSession == null) {
                    WebView webView = null;
                    // An AdSlot supplies its own WebView; any other slot type falls back to the
                    // renderer's view, cast to WebView.
                    if (this.slot instanceof AdSlot) {
                        if (((AdSlot) this.slot).getWebView() != null) {
                            webView = ((AdSlot) this.slot).getWebView();
                            // Initializes the SDK only once, before the first session is created.
                            if(!SdkInitializer.initialized) {
                                SdkInitializer.initialize(app);
                            }
                            this.omidSession = OmidFactory.getInstance().createSession(webView);
                        }
                    } else {
                        View view = this.renderer.getView();
                        if (view != null) {
                            webView = (WebView) view;
                            if(!SdkInitializer.initialized) {
                               SdkInitializer.initialize(app);
                            }
                            this.omidSession = OmidFactory.getInstance().createSession(webView);
                        }
                    }
                }
                // start runs on every call, so a session created earlier is started again by each
                // later attach or event 0.
                if (this.omidSession != null) {
                    this.omidSession.start();
                }
            }
        }catch(Exception e) {
            ExceptionLogger.log(e, ErrorContext.getInstance());
        }
    }
}
