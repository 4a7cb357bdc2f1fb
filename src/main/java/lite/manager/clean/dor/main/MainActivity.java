/*
 * Runs the home screen. onCreate fills four feature tiles with an icon, a label and a click
 * listener, builds a scale bounce for the central image, opens a permission prompt when
 * PromptState reports missing permissions, and starts package loading on a background executor.
 * Each onResume where storage write permission is held animates the used share of external storage
 * into a text and a progress bar, then starts the bounce, which onPause cancels. The first Back
 * press shows a rate prompt, and permissionListener opens the junk screen on grant when config
 * allows.
 */
package lite.manager.clean.dor.main;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import cleaner.lite.tools.home.main.AnimationEndListener;
import cleaner.lite.tools.home.main.BatteryClickListener;
import cleaner.lite.tools.home.main.BoostClickListener;
import cleaner.lite.tools.home.main.CoreClickListener;
import cleaner.lite.tools.home.main.CpuClickListener;
import cleaner.lite.tools.home.main.PackageLoader;
import cleaner.lite.tools.home.main.PermissionClickListener;

import melbevo.pusaghblic.melbevo.AppConfig;
import helper.permission.callback.PermissionCallback;

import java.io.File;
import java.util.List;

import lite.manager.clean.dor.base.BaseActivity;
import lite.manager.clean.dor.junk.JunkActivity;

import mango.ad.plugin.activity.PermissionPromptActivity;

import res.widgets.ids.ViewIds;
import support.kit.base.Layouts;
import base.app.shared.StringResources;
import support.kit.base.dialog.PromptState;
import app.mivobex.portofino.instance.DismissClickListener;
import support.kit.base.listener.RateOkClickListener;
import adkit.mediation.core.threads.executor.BackgroundExecutor;
import support.kit.base.tracker.ResumeTracker;

import widget.toast.styled.StyledToast;

/**
 * Home page
 */
public class MainActivity extends BaseActivity {

    public Toolbar toolbar;

    /**
     * Built once in onCreate, started in onResume after the storage animation, and cancelled in
     * onPause. AnimationEndListener receives its end callbacks.
     */
    public AnimatorSet bounceAnimator;
    /**
     * Stays false until the first Back press on this instance; a new instance starts over.
     */
    public boolean ratingShown;
    /**
     * Volatile, so a write made on one thread is seen by reads on another without locking.
     */
    public volatile boolean appsLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(2131427362);
        toolbar = findViewById(2131231145);
        toolbar.setTitle(2131558438);
        setupToolbar(toolbar);

        // Each tile reuses the same child ids for its icon and label, so the lookups run on the
        // tile view, not the activity, to reach that tile's own children.
        View junkView=findViewById(2131231002);
        ((ImageView) junkView.findViewById(2131231173)).setImageResource(2131165395);
        ((TextView) junkView.findViewById(2131231174)).setText(2131558487);
        junkView.setOnClickListener(new PermissionClickListener(this));

        // Animation associated with the main image
        final View imageView = findViewById(2131231003);
        imageView.setOnClickListener(new CoreClickListener(this));
        // Five keyframes spread evenly over 800 ms give four 200 ms steps: 1.0 to 1.035, down to
        // 0.9, up to 1.05, then back to 1.0. Both axes scale together, so the image keeps its
        // shape.
        ObjectAnimator scaleAnimator= ObjectAnimator.ofPropertyValuesHolder(imageView,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.035f, 0.9f, 1.050f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.035f, 0.9f, 1.050f, 1.0f));
        bounceAnimator = new AnimatorSet();
        bounceAnimator.play(scaleAnimator);
        bounceAnimator.addListener(new AnimationEndListener(this));
        bounceAnimator.setDuration(800);
        bounceAnimator.setStartDelay(1000);


        View cpuView=findViewById(2131231000);
        ((ImageView) cpuView.findViewById(2131231173)).setImageResource(2131165393);
        ((TextView) cpuView.findViewById(2131231174)).setText(2131558490);
        cpuView.setOnClickListener(new CpuClickListener(this));

        View memoryView=findViewById(2131231001);
        ((ImageView) memoryView.findViewById(2131231173)).setImageResource(2131165394);
        ((TextView) memoryView.findViewById(2131231174)).setText(2131558469);
        memoryView.setOnClickListener(new BoostClickListener(this));

        View batteryView=findViewById(2131230999);
        ((ImageView) batteryView.findViewById(2131231173)).setImageResource(2131165392);
        ((TextView) batteryView.findViewById(2131231174)).setText(2131558464);
        batteryView.setOnClickListener(new BatteryClickListener(this));

        // The prompt opens over home, and onCreate still finishes, so the tiles and the background
        // load are set up behind it.
        if (PromptState.hasPermissions() == false) {
            startActivity(new Intent(MainActivity.this, PermissionPromptActivity.class));
        }
        BackgroundExecutor.execute(new PackageLoader(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        ResumeTracker.track();

        // Without storage write permission, the storage card is hidden and onResume returns early,
        // so neither the storage animation nor the bounce starts on that resume.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
            findViewById(2131230801).setVisibility(View.GONE);
            return;
        }

        final TextView storageInfoText = findViewById(2131230798);
        final ProgressBar storageProgress = findViewById(2131230799);
        findViewById(2131230801).setVisibility(View.VISIBLE);
        // Both start at -1 and are set only when external storage reports MEDIA_MOUNTED.
        long total = -1;
        long avail = -1;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize;

            // On API 18 and above, the long getters are used. Below it, the int block count is
            // cast to long before multiplying, so the product cannot overflow int: 1,000,000
            // blocks of 4096 bytes give 4,096,000,000, above the int limit of 2,147,483,647.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) { // JELLY_BEAN_MR2(18)
                blockSize = stat.getBlockSizeLong();
                avail = stat.getAvailableBlocksLong() * blockSize;
            } else {
                blockSize = stat.getBlockSize();
                avail = (long) stat.getAvailableBlocks() * blockSize;
            }
        }

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) { // JELLY_BEAN_MR2(18)
                blockSize = stat.getBlockSizeLong();
                total = stat.getBlockCountLong() * blockSize;

            } else {
                blockSize = stat.getBlockSize();
                total = (long)stat.getBlockCount() * blockSize;

            }

        }
        final long sdTotal = total;
        final long sdAvail = avail;
        // Used percent is (total - avail) * 100 / total in long arithmetic, truncated. With
        // 64,000,000,000 total and 16,000,000,000 free, 48,000,000,000 * 100 / 64,000,000,000
        // gives 75, and the animation counts from 0 up to it.
        ValueAnimator animator = ValueAnimator.ofInt(0, (int)((sdTotal - sdAvail)*100 / sdTotal));
        animator.setDuration(800);
        // Each frame writes the same animated int into the text, with a percent sign, and into the
        // progress bar, so the two stay in step.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                storageInfoText.setText("" + valueAnimator.getAnimatedValue() + "%");
                storageProgress.setProgress((int) valueAnimator.getAnimatedValue());
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
        bounceAnimator.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the start in onResume, so the bounce does not keep running while the screen
        // is paused.
        bounceAnimator.cancel();
    }

    /** The first Back on home shows the rate prompt; the next one leaves. */
    @Override
    public void onBackPressedSupport() {
        if (!ratingShown) {
            ratingShown = true;
            showRatePrompt();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Display app scoring interface
     */
    @Override
    public void showRatePrompt() {
        // With the rate_us_th config flag off, the base class prompt is shown instead.
        if (AppConfig.isEnabled("rate_us_th")){
            PromptState.rateDialog = new AlertDialog.Builder(this).create();
            if (Application.class.isAssignableFrom(MainActivity.class)) {
                PromptState.rateDialog.getWindow().addFlags(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(MainActivity.this)
                        ? WindowManager.LayoutParams.TYPE_TOAST
                        : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
            }
            // The custom layout is set on the window after show(), because showing the AlertDialog
            // installs its own content, which would replace a layout set earlier.
            PromptState.rateDialog.show();
            // Not cancelable, so Back and outside touches do not close it.
            PromptState.rateDialog.setCancelable(false);
            PromptState.rateDialog.getWindow().setContentView(Layouts.dialog_score);

            String descFormat = getString(StringResources.rate_des);
            String desc = String.format(descFormat, getString(StringResources.app_name_a));
            // The dialog and its views are kept in static PromptState fields, so they are shared
            // beyond this activity.
            PromptState.rateDescText = PromptState.rateDialog.findViewById(ViewIds.rate_des);
            PromptState.rateDescText.setText(desc);

            PromptState.rateCloseButton = PromptState.rateDialog.findViewById(ViewIds.rate_close);
            PromptState.rateOkButton = PromptState.rateDialog.findViewById(ViewIds.rate_ok);
            PromptState.rateOkButton.setOnClickListener(new RateOkClickListener(this));
            PromptState.rateCloseButton.setOnClickListener(new DismissClickListener());
        } else {
            super.showRatePrompt();
        }
    }

    /**
     * On grant, opens JunkActivity when AppConfig.canOpenJunk allows, and otherwise shows a styled
     * toast; a denial does nothing.
     */
    public PermissionCallback permissionListener = new PermissionCallback() {
        @Override
        public void onGranted() {
            if (AppConfig.canOpenJunk()){
                startActivity(new Intent(MainActivity.this, JunkActivity.class));
            } else {
                StyledToast.make(getApplicationContext(), 2131558467, getDrawable(2131165395), 2131034278, 1500, false, true).show();
            }
        }

        @Override
        public void onDenied(List<String> deniedPermission) {

        }
    };
}
