/*
 * Shows an update screen for one app: its icon and name, a progress value animated from 0 to 100
 * over five seconds, a close button and an ad. onCreate picks the package, and onViewCreated looks
 * up the icon and name for that package, binds the views, starts the ad load with UpdateAdCallback
 * and starts the animation. Each animation step goes to ProgressUpdateListener and the end of the
 * run goes to ProgressEndListener; both get this fragment and can use its public fields.
 */
package mango.ad.plugin.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.anim.core.AnimatedValue;

import mango.ad.plugin.base.BaseApplication;

import me.yokeyword.fragmentation.SupportFragment;

import lite.manager.clean.dor.R;
import adkit.core.lib.callback.ProgressEndListener;
import adkit.core.lib.callback.ProgressUpdateListener;
import adkit.core.lib.callback.UpdateAdCallback;
import adkit.core.lib.info.AppInfoUtils;
import ads.helper.lib.nativead.PriorityAdLoader;
import app.mivobex.portofino.util.AppUtils;

public class UpdateFragment extends SupportFragment {

  public View closeButton;

  public TextView updateTextView;

  public TextView appNameView;

  public ImageView appIcon;

  /**
   * Set in onCreate, which runs before onViewCreated reads it to look up the icon and name.
   */
  public String packageName;

  public String appName;

  public ProgressBar progressBar;

  public ViewGroup adContainer;

  public boolean hasPendingLoad;

  public UpdateFragment() {
    // Required empty public constructor
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    closeButton = view.findViewById(R.id.iv_close);
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });
    progressBar = view.findViewById(R.id.progressBar);
    appIcon = view.findViewById(R.id.app_icon);
    appNameView = view.findViewById(R.id.text_appname);
    updateTextView = view.findViewById(R.id.text_update);

    // A null bitmap leaves the image from the layout in place; the name is set whatever getAppName
    // returns, and a null name shows as empty text.
    Bitmap bitmap = AppInfoUtils.getAppIcon(packageName);
    appName = AppInfoUtils.getAppName(packageName);
    if (bitmap != null) {
      appIcon.setImageBitmap(bitmap);
    }
    if (appNameView != null) {
      appNameView.setText(appName);
    }

    adContainer = view.findViewById(R.id.update_ad_view);

    // Load the ad
    new PriorityAdLoader(BaseApplication.context, "UPDATE", "YOUR_FACEBOOK_PLACEMENT_ID", "YOUR_ADMOB_AD_UNIT_ID", "YOUR_INMOBI_PLACEMENT_ID")
      .load(new String[]{"FACEBOOK", "ADMOB", "INMOBI"}, new UpdateAdCallback(this));

    // Runs an int from 0 to 100 over 5000 ms, slow at the start and the end and fastest in the
    // middle. It starts in the same pass as the ad request, so the two run side by side.
    AnimatedValue valueAnimator = AnimatedValue.ofInt(new int[]{0, 100});
    valueAnimator.setDuration(5000);
    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    valueAnimator.addUpdateListener(new ProgressUpdateListener(this));
    valueAnimator.addListener(new ProgressEndListener(this));
    valueAnimator.start();
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      packageName = getArguments().getString("ARG_PACKAGE_NAME");
      String param2 = getArguments().getString("param2");
    }
    // isEmpty covers both a missing argument and an empty string, and in either case the app's own
    // package is used.
    if (TextUtils.isEmpty(packageName)) {
      packageName = AppUtils.getPackageName();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_update, container, false);
  }
}
