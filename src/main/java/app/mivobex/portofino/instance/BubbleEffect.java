/*
 * Holds the settings and shared state for a bubble animation in which BubbleSpawner places bubbles
 * around an anchor view and GlobalLayoutAnimator moves each one onto it. A Builder fills in
 * defaults, and build() copies its fields into the effect. After that, those other classes read
 * and change the effect's public fields directly, on the main-looper handler. remaining counts
 * bubbles still to spawn, activeAnimators holds the animations that have been started, and stopped
 * blocks new starts and completion handling.
 */
package app.mivobex.portofino.instance;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.mivobex.portofino.util.AppUtils;

public class BubbleEffect {
  public Random random;
  /**
   * Starts at the number of drawables and drops by one per spawned bubble; reaching zero while
   * activeAnimators is empty triggers completion.
   */
  public int remaining;
  public Context context;
  public Handler handler;
  public int minRadius;
  public int maxRadius;
  public View anchorView;
  public ConstraintLayout container;
  public int bubbleSize;
  public List<Drawable> drawables;
  public long intervalMs;
  public long animDuration;
   public BubbleEffect.CompletionListener completionListener;
  public AnimatorFactory animatorFactory;
  public ArrayList<Animator> activeAnimators;
  public boolean stopped;

  private BubbleEffect(final Builder builder) {
    this.context = builder.context;
    // Bound to the main looper, so spawning and view changes posted through it run on the UI
    // thread.
    this.handler = new Handler(context.getMainLooper());
    this.minRadius = builder.minRadius;
    this.maxRadius = builder.maxRadius;
    this.anchorView = builder.anchorView;
    this.container = builder.container;
    this.bubbleSize = builder.bubbleSize;
    this.drawables = builder.drawables;
    this.intervalMs = builder.intervalMs;
    this.animDuration = builder.animDuration;
    this.completionListener = builder.completionListener;
    this.animatorFactory = builder.animatorFactory;
    // drawables must be set before build(); an empty list gives remaining 0, so the spawner adds
    // no bubbles.
    this.remaining = drawables.size();
    this.random = new Random();
    activeAnimators = new ArrayList<>();
  }

   public static class Builder {
    public Context context;
    public int bubbleSize;
    public int minRadius;
    public int maxRadius;
    public List<Drawable> drawables;
    public  ConstraintLayout container;
    public long intervalMs;
    public long animDuration;
    public AnimatorFactory animatorFactory;
    public View anchorView;
    public  CompletionListener completionListener;

    public Builder(final Context context) {
      this.context = context;
      this.bubbleSize = AppUtils.dpToPx(50);
      // Both radii default to half the screen height, e.g. a 1920px-tall display gives 960 for
      // each, so the spawner uses that fixed radius instead of a random one.
      this.minRadius = maxRadius = context.getResources().getDisplayMetrics().heightPixels / 2;
      intervalMs = 100;
      animDuration = 1500;
    }

     public BubbleEffect build() {
      return new BubbleEffect(this);
    }
  }

   public interface AnimatorFactory {
  }

  public interface CompletionListener {
  }

  public final Animator createAnimator(final View anchor, final View bubble) {
    int anchorCenterX = anchor.getLeft() + anchor.getWidth() / 2;
    int anchorCenterY = anchor.getTop() + anchor.getHeight() / 2;

    // Moves the bubble's centre onto the anchor's centre: with the anchor centre at x 500 and a
    // bubble at left 700 with width 100, translationX is 500 - 50 - 700 = -250.
    int translationX = anchorCenterX - bubble.getWidth() / 2 - bubble.getLeft();
    int translationY = anchorCenterY - bubble.getHeight() / 2 - bubble.getTop();

    PropertyValuesHolder valueHolderX = PropertyValuesHolder.ofFloat("translationX", 0, translationX);
    PropertyValuesHolder valueHolderY = PropertyValuesHolder.ofFloat("translationY", 0, translationY);
    // Alpha rises from 0 to 1 at the midpoint and falls back to 0 at the end, so the bubble fades
    // out as it reaches the anchor.
    PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0f, 1f, 0f);

    return ObjectAnimator.ofPropertyValuesHolder(bubble, valueHolderX, valueHolderY, alphaHolder);
  }

}
