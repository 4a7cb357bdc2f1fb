/*
 * Drives the battery scan view's spin from an animator by writing each frame's value into the
 * view's public rotation field.
 */
package app.feature.scan.callback.battery;

import android.animation.ValueAnimator;

import lite.manager.clean.dor.battery.BatteryScanView;

/**
 * Feeds each animated Integer into the view's rotation and redraws the view.
 */
public class BatteryScanUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BatteryScanView scanView;

    public BatteryScanUpdater(BatteryScanView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Integer percentage = (Integer) animation.getAnimatedValue();
        scanView.rotation = percentage;
        // Setting the field alone does not repaint, so invalidate schedules a redraw that can use
        // the new rotation.
        scanView.invalidate();
    }
}
