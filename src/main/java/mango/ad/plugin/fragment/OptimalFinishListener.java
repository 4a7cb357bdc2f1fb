/*
 * Holds the spin animation and two views for the end of the bubble effect; it has no logic of its
 * own, and its final fields are set once in the constructor.
 */
package mango.ad.plugin.fragment;

import android.view.View;
import android.view.animation.Animation;

import app.mivobex.portofino.instance.BubbleEffect;

/**
 * What the Optimal pop-up ends with, built by OptimalFragment: the fan's spin, the fan and the
 * pop-up's root view, read by GlobalLayoutAnimator once every icon is done.
 */
public class OptimalFinishListener implements BubbleEffect.CompletionListener {
  public final Animation animation;
  public final View centerView;
  public final View rootView;

  public OptimalFinishListener(Animation animation, View centerView, View rootView) {
    this.animation = animation;
    this.centerView = centerView;
    this.rootView = rootView;
  }
}
