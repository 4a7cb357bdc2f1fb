/*
 * Draws a scanning sweep: a gradient-filled quarter-circle wedge that turns around the view's
 * centre, with a white dot at the centre. The constructor builds the paints and an endless
 * one-second linear animator whose updates go to BatteryScanUpdater. onSizeChanged sets the centre
 * and the shader, both of which onDraw needs, so drawing relies on a size pass first. startScan
 * restarts the animator and stopScan cancels it.
 */
package lite.manager.clean.dor.battery;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.feature.scan.callback.battery.BatteryScanUpdater;

public class BatteryScanView extends View {
  public PointF center;
  public Paint strokePaint;
  public Paint arcPaint;
  public Paint dotPaint;
  public float dotRadius = dp(6);
  public ValueAnimator animator;
  public int rotation;

  public BatteryScanView(Context context, AttributeSet attrs) {
    super(context, attrs);
    arcPaint = new Paint();
    arcPaint.setStyle(Paint.Style.FILL);

    strokePaint = new Paint(arcPaint);
    strokePaint.setStrokeWidth(dp(2));
    strokePaint.setColor(0xFFFFFFFF);

    dotPaint = new Paint(arcPaint);
    dotPaint.setStrokeWidth(dp(2));
    dotPaint.setColor(0xFFFFFFFF);

    // With one value the animator runs up to 360, one full turn per second.
    animator = ValueAnimator.ofInt(360);
    animator.setDuration(1000);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(new BatteryScanUpdater(this));
  }

  @Override public void onDraw(Canvas canvas) {
    // rotation is in degrees and turns the canvas about the centre before the wedge is drawn.
    canvas.rotate(rotation,center.x,center.y);
    // The wedge covers 0 to 90 degrees of the oval that fills the view; true joins its ends to the
    // centre.
    canvas.drawArc(0,0,center.x * 2,center.y * 2,0,90,true,arcPaint);
    canvas.drawCircle(center.x,center.y,dotRadius,dotPaint);
  }

  @Override public void onSizeChanged(int w, int h, int oldW, int oldH) {
    center = new PointF(w / 2F,h / 2F);
    float radius = Math.min(center.x,center.y);

    float maxRadius = radius - dp(4);
    SweepGradient sg =
        new SweepGradient(center.x,center.y,0x00FFFFFF,0xFFFFFFFF);
    arcPaint.setShader(sg);
  }

  public final float dp(float value) {
    // Converts dp to pixels, for example 6 dp at density 2 gives 12 px.
    return value * getResources().getDisplayMetrics().density;
  }

  public void startScan() {
    animator.cancel();
    animator.start();
  }

  public void stopScan() {
    animator.cancel();
  }
}
