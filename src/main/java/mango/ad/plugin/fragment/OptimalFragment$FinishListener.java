package mango.ad.plugin.fragment;

import android.view.View;
import android.view.animation.Animation;

import app.mivobex.portofino.instance.BubbleEffect;

/**
 * What the Optimal pop-up ends with, built by OptimalFragment: the fan's spin, the fan and the
 * pop-up's root view, read by GlobalLayoutAnimator once every icon is done.
 */
public class OptimalFragment$FinishListener implements BubbleEffect.CompletionListener {
  public final Animation val$animation;
  public final View val$centerView;
  public final View val$rootView;

  public OptimalFragment$FinishListener(Animation animation, View centerView, View rootView) {
    this.val$animation = animation;
    this.val$centerView = centerView;
    this.val$rootView = rootView;
  }
}
