/*
 * Keeps an ImpressionTracker in step with a renderer's view while passing every ad call on to that
 * renderer. registerViews starts tracking the view, handleClick removes the listener, and bindView
 * and destroy untrack the current view before the renderer rebinds or frees it. The inherited
 * model is cast to ImpressionListener, so it must hold one.
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Wraps an AdBase and adds click and impression tracking around its calls. Each tracked
 * method forwards to the renderer in a finally block, so a tracking exception is reported and
 * never stops the renderer call.
 */
public class AdPresenter extends AdBase {
    /**
     * Held weakly so the presenter does not keep the Context alive; get() returns null once it is
     * collected or after destroy, and registerViews then skips tracking.
     */
    @NonNull
    public final WeakReference<Context> contextRef;
    @NonNull
    public final ImpressionTracker tracker;
    @NonNull
    public final ImpressionListener listener;
    @NonNull
    public final AdBase renderer;

    /**
     * The same adController goes both to the superclass and into listener.
     */
    public AdPresenter(@NonNull Context context, @NonNull ImpressionListener adController, @NonNull AdBase renderer) {
        super(adController);
        this.contextRef = new WeakReference<>(context);
        this.renderer = renderer;
        this.listener = adController;
        this.tracker = new ImpressionTracker(1);
    }

    @Override
    public final void handleClick() {
        try {
            // A failed cast or a tracker error lands in the catch and is reported; the renderer
            // still gets the click.
            if (!((ImpressionListener) this.model).trackingDisabled) {
                this.tracker.removeListener(this.contextRef.get(), (ImpressionListener) this.model);
            }
        } catch (Exception e) {
            ErrorContext.getInstance().report(new CrashReportEvent(e));
        } finally {
            this.renderer.handleClick();
        }
    }

    @Override
    public final void initTracker(Context context, int trackerType) {
        try {
            // Code 0 resumes the Context's checks, 1 pauses them and 2 stops tracking it; any
            // other code is only passed on to the renderer.
            switch (trackerType) {
                case 0:
                    ImpressionTracker.refresh(context);
                    break;
                case 1:
                    ImpressionTracker.reset(context);
                    break;
                case 2:
                    this.tracker.stopTracking(context);
                    break;
            }
        } catch (Exception e) {
            ErrorContext.getInstance().report(new CrashReportEvent(e));
        } finally {
            this.renderer.initTracker(context, trackerType);
        }
    }

    @Override
    public final void registerViews(@Nullable View... viewsBeingRemoved) {
        try {
            Context context = this.contextRef.get();
            View adContainer = this.renderer.getView();
            AdConfig.ViewabilityConfig adConfig = Config.flags;
            ImpressionListener impressionListener = (ImpressionListener) this.model;
            // Tracking needs a live Context, a view from the renderer and tracking enabled; if any
            // is missing, nothing is tracked, but the renderer call in finally still runs.
            if (!(context == null || adContainer == null || impressionListener.trackingDisabled)) {
                this.tracker.trackView(context, adContainer, impressionListener, adConfig);
                // Both calls use the same view and config: the first takes the model as listener,
                // and the second takes listener with its trackingData.
                this.tracker.addView(context, adContainer, this.listener, this.listener.trackingData, adConfig);
            }
        } catch (Exception e) {
            ErrorContext.getInstance().report(new CrashReportEvent(e));
        } finally {
            this.renderer.registerViews(viewsBeingRemoved);
        }
    }

    @Override
    public final AdBase.Quartile getQuartile() {
        return this.renderer.getQuartile();
    }

    @Override
    public final void setAdScore(int adScore) {
        this.renderer.setAdScore(adScore);
    }

    @Override
    @Nullable
    public final View getView() {
        return this.renderer.getView();
    }

    @Override
    @Nullable
    public final View bindView(View callToActionView, ViewGroup viewGroup, boolean shouldBind) {
        // Untracks the view the renderer currently shows before it binds a new one; this runs
        // outside a try, so a tracker exception reaches the caller and the renderer is not called.
        View adContainer = this.renderer.getView();
        if (!(adContainer == null)) {
            this.tracker.removeView(this.listener.contextRef.get(), adContainer, this.listener);
        }
        return this.renderer.bindView(callToActionView, viewGroup, shouldBind);
    }

    @Override
    public final void destroy() {
        // Steps run in order: untrack the view, tear down the superclass, drop the Context, then
        // free the renderer; with no try block, an exception stops the later steps.
        this.tracker.removeView(this.listener.contextRef.get(), this.renderer.getView(), this.listener);
        super.destroy();
        this.contextRef.clear();
        this.renderer.destroy();
    }
}
