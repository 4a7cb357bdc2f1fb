/*
 * Stand-in for the ad SDK's viewable ad: it binds an ad's view into its parent. AdPresenter and
 * OmidAdSession wrap one and add impression tracking or measurement around its steps; the base
 * shows nothing itself (its views are null and its steps do nothing).
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class AdBase {
    /** The container the ad is shown for; model and slot are the same object. */
    public final AdContainer model;
    public final AdContainer slot;

    public AdBase(AdContainer container) {
        this.model = container;
        this.slot = container;
    }

    public abstract View getView();

    public View bindView(View convertView, ViewGroup parent, boolean shouldBind) {
        return null;
    }

    public View render(View contentView, ViewGroup container, boolean append) {
        return null;
    }

    public View getAdView() {
        return null;
    }

    public Quartile getQuartile() {
        return null;
    }

    /** Lifecycle events: 0 resumed, 1 paused, 2 destroyed. */
    public void initTracker(Context context, int event) {
    }

    public void onEvent(Context context, int event) {
    }

    public void registerViews(View... views) {
    }

    public void attach(View... views) {
    }

    public void handleClick() {
    }

    public void notifyEvent(int event) {
    }

    public void setAdScore(int score) {
    }

    public void setVisibility(int visibility) {
    }

    public void destroy() {
    }

    public void reset() {
    }

    public void finish() {
    }

    public void release() {
    }

    /** A playback quartile of the ad (only the type is used). */
    public static class Quartile {
    }
}
