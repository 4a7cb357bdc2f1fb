/*
 * Shows a screen where a view spins without end while up to twelve randomly chosen installed-app
 * icons are fanned round it by a BubbleEffect, and asks a PriorityAdLoader for an ad, handing this
 * fragment to OptimalAdCallback. onViewCreated starts the rotation, fills a BubbleEffect.Builder
 * and gives it to LoadRunnable, which collects icons into the fragment's drawables list off the UI
 * thread. LoadRunnable then posts ResultRunnable, which builds the effect, stores it in adDisplay
 * and posts a BubbleSpawner on the container. The builder, the random source and the drawables
 * list are shared between the fragment and these runnables.
 */
package mango.ad.plugin.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mango.ad.plugin.base.BaseApplication;

import me.yokeyword.fragmentation.SupportFragment;

import lite.manager.clean.dor.R;
import app.mivobex.portofino.instance.BubbleEffect;
import app.mivobex.portofino.instance.BubbleSpawner;
import adkit.core.lib.callback.OptimalAdCallback;
import ads.helper.lib.nativead.PriorityAdLoader;
import adkit.mediation.core.threads.executor.BackgroundExecutor;
import app.mivobex.portofino.util.AppUtils;
import cleaner.lite.tools.home.apps.scan.InstalledApps;

public class OptimalFragment extends SupportFragment {

  /**
   * Null until ResultRunnable has built the effect from the filled builder.
   */
  public BubbleEffect adDisplay;

  /**
   * Found in onViewCreated; it is public so code holding the fragment can reach it.
   */
  public ViewGroup adContainer;

  /**
   * LoadRunnable appends the chosen icons to this list and then gives the builder this same list
   * object, not a copy.
   */
  public List<Drawable> drawables = new ArrayList<>();
  /**
   * Shared with LoadRunnable, which rolls it once for each installed app.
   */
  public Random random = new Random();

  public OptimalFragment() {
    // Required empty public constructor
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    adContainer = view.findViewById(R.id.optimal_ad_view);
    // Closing finishes the whole host activity rather than popping this fragment.
    view.findViewById(R.id.optimal_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });

    View cool = view.findViewById(R.id.optimal_cool);
    ConstraintLayout layout = view.findViewById(R.id.optimal_parent_view);

    // One full turn every 700 ms about the view's own centre, at a steady speed, repeating
    // forever; this same animation object is handed to OptimalFinishListener below.
    RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    rotateAnimation.setDuration(700);
    rotateAnimation.setInterpolator(new LinearInterpolator());
    rotateAnimation.setRepeatCount(Animation.INFINITE);
    cool.startAnimation(rotateAnimation);

    BubbleEffect.Builder builder = new BubbleEffect.Builder(requireContext());
    // The bubbles anchor on cool inside a ConstraintLayout, so other layout params, or a missing
    // parent layout, stop setup here with an IllegalArgumentException.
    if (!(cool.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
      throw new IllegalArgumentException("View is null or layoutParams not be ConstraintLayout.LayoutParams.");
    }
    builder.anchorView = cool;
    if (layout == null) {
      throw new IllegalArgumentException("View must not be null.");
    }
    builder.container = layout;
    builder.completionListener = new OptimalFinishListener(rotateAnimation, cool, view);

    // Both sizes are given in dp and turned into pixels before they reach the builder.
    int size = AppUtils.dpToPx(120);
    int iconSize = AppUtils.dpToPx(45);
    // One value for both radii, so every icon sits on the same circle round the fan.
    builder.minRadius = builder.maxRadius = size;
    builder.bubbleSize = iconSize;

    builder.animatorFactory = new OptimalBubbleAnimatorFactory();
    builder.animDuration = 500;
    // Icons are gathered off the UI thread. The builder is only built later, on the UI thread, by
    // ResultRunnable.
    // Each pass gathers into a list of its own, while an earlier pass's bubbles still read theirs.
    drawables = new ArrayList<>();
    BackgroundExecutor.execute(new LoadRunnable(this, builder));

    // Load the ad
    new PriorityAdLoader(BaseApplication.context, "OPTIMAL", "YOUR_FACEBOOK_PLACEMENT_ID", "YOUR_ADMOB_AD_UNIT_ID", "YOUR_INMOBI_PLACEMENT_ID")
      .load(new String[]{"FACEBOOK", "ADMOB", "INMOBI"}, new OptimalAdCallback(this));
  }

  /**
   * Static, so it holds no hidden reference to an outer instance; the fragment and builder it
   * works on are passed in and kept as fields.
   */
  private static class LoadRunnable implements Runnable {

    final BubbleEffect.Builder builder;
    final OptimalFragment fragment;

    public LoadRunnable(OptimalFragment fragment, BubbleEffect.Builder builder) {
      this.fragment = fragment;
      this.builder = builder;
    }

    @Override
    public void run() {
      // Randomly keep about two thirds of the app icons, at most 12.
      for (InstalledApps.AppEntry app : InstalledApps.getApps()) {
        // nextInt(3) returns 0, 1 or 2, and two of those three values keep the app, so each app is
        // kept with odds of 2 in 3.
        int roll = fragment.random.nextInt(3);
        boolean keep = roll == 0 || roll == 1;
        if (!keep) {
          continue;
        }
        List<Drawable> drawables = fragment.drawables;
        // The cap is checked only for a kept app and before it is added: once 12 icons are in the
        // list, the next kept app ends the loop, so the list stops at 12.
        if (drawables.size() > 11) {
          break;
        }
        drawables.add(app.icon);
      }
      builder.drawables = fragment.drawables;
      BackgroundExecutor.post(new ResultRunnable(this));
    }

    /**
     * Reaches both the fragment and the filled builder through the LoadRunnable it was given.
     */
    private static class ResultRunnable implements Runnable {
      private final LoadRunnable out;

      ResultRunnable(LoadRunnable out) {
        this.out = out;
      }

      @Override
      public void run() {
        out.fragment.adDisplay = out.builder.build();
        BubbleEffect adDisplay = out.fragment.adDisplay;
        // Spawning is posted to the container's queue, so it runs on a later turn of the UI loop
        // and not inside this runnable.
        adDisplay.container.post(new BubbleSpawner(adDisplay));
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      String param1 = getArguments().getString("param1");
      String param2 = getArguments().getString("param2");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_optimal, container, false);
  }
}
