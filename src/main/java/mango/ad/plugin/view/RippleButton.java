/*
 * Draws a button whose face is filled with backgroundColor, with a circle in paint's colour
 * centred on it, before the normal button content is drawn on top. Two animators each run from 0
 * to 1: a 2000 ms pulse fed to RippleColorUpdater and PulseListener, and a 500 ms ripple fed to
 * RippleRadiusUpdater and RippleListener. These helpers are given the button itself. start, pause,
 * resume and stop drive the animators, and the running flag gates pause and resume.
 */
package mango.ad.plugin.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import adkit.core.lib.anim.PulseListener;
import adkit.core.lib.anim.RippleListener;
import app.mivobex.portofino.instance.RippleColorUpdater;
import app.mivobex.portofino.instance.RippleRadiusUpdater;

public class RippleButton extends AppCompatButton {

  public Paint paint;

  public float centerX;

  public float centerY;

  public float radius;

  public float maxRippleRadius;

  public ValueAnimator pulseAnimator;

  public ValueAnimator rippleAnimator;

  public int backgroundColor = 0xFF3639ED;

  /**
   * True from start until stop; pause and resume do nothing while it is false.
   */
  public boolean running;

  public ArgbEvaluator colorEvaluator;

  public RippleButton(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint();
    paint.setColor(0xFF1B1EEB);

    colorEvaluator = new ArgbEvaluator();

    rippleAnimator = ValueAnimator.ofFloat(0F, 1F);
    rippleAnimator.setDuration(500);
    rippleAnimator.addUpdateListener(new RippleRadiusUpdater(this));
    rippleAnimator.addListener(new RippleListener(this));

    pulseAnimator = ValueAnimator.ofFloat(0F, 1F);
    pulseAnimator.setDuration(2000);
    pulseAnimator.addUpdateListener(new RippleColorUpdater(this));
    pulseAnimator.addListener(new PulseListener(this));
  }

  /**
   * Only the pulse is started here; the ripple animator is not started by this method.
   */
  public void start() {
    pulseAnimator.start();
    running = true;
  }

  public void resume() {
    if (!running) {
      return;
    }
    // Each animator is resumed only if it was paused, so one that was never started or has ended
    // is left alone.
    if (pulseAnimator.isPaused()) {
      pulseAnimator.resume();
    }
    if (rippleAnimator.isPaused()) {
      rippleAnimator.resume();
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    // drawColor fills the whole canvas, covering the background drawable, which is drawn before
    // onDraw; super then draws the button content over the fill and the circle.
    canvas.drawColor(backgroundColor);
    canvas.drawCircle(centerX, centerY, radius, paint);
    super.onDraw(canvas);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Recomputed on every size change; for example, a 300 by 120 button gives a centre of (150,
    // 60) and a maxRippleRadius of 60.
    centerX = w / 2F;
    centerY = h / 2F;
    // The ripple grows to the largest circle that fits the button.
    maxRippleRadius = Math.min(w, h) / 2F;
  }

  public void pause() {
    if (!running) {
      return;
    }
    if (pulseAnimator.isRunning()) {
      pulseAnimator.pause();
    }
    if (rippleAnimator.isRunning()) {
      rippleAnimator.pause();
    }
  }

  /**
   * Cancels both animators and clears running; a later start restarts only the pulse.
   */
  public void stop() {
    running = false;
    pulseAnimator.cancel();
    rippleAnimator.cancel();
  }
}
