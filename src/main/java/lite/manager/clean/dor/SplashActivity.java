/*
 * Splash screen that counts from 0 to 100 over three seconds, after a half-second delay, while a
 * PriorityAdLoader requests the "SPLASH" ad with three network names. When the count ends, a
 * loaded ad is shown and the main screen opens only after a click; otherwise the main screen opens
 * at once.
 */
package lite.manager.clean.dor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import lite.manager.clean.dor.base.BaseActivity;
import lite.manager.clean.dor.main.MainActivity;

import mango.ad.plugin.base.BaseApplication;

import app.feature.scan.callback.SplashAdCallback;

import ads.helper.lib.nativead.NativeAdViewHolder;
import ads.helper.lib.nativead.PriorityAdLoader;

public class SplashActivity extends BaseActivity {

    public PriorityAdLoader adLoader;

    /** The splash count, whose end opens the main screen. */
    public ValueAnimator animator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427365);
        // The end listener reads adLoader only after this method has returned, because the
        // animation runs 500 ms plus 3000 ms on later frames, so assigning adLoader after the
        // start is enough.
        startProgressAnimation();
        adLoader = new PriorityAdLoader(BaseApplication.instance, "SPLASH", "YOUR_FACEBOOK_PLACEMENT_ID", "YOUR_ADMOB_AD_UNIT_ID", "YOUR_INMOBI_PLACEMENT_ID");
        // The network names are passed in this order, together with a callback that holds this
        // activity.
        adLoader.load(new String[]{
                "FACEBOOK",
                "ADMOB",
                "INMOBI"
        }, new SplashAdCallback(this));
    }
    
    public void startProgressAnimation() {
        final ProgressBar progressBar = findViewById(2131230803);
        final TextView titleText = findViewById(2131231097);
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value runs from 0 to 100 and is shown as a percentage, so 42
                // becomes "42%".
                int anim = (int) animation.getAnimatedValue();
                progressBar.setProgress(anim);
                titleText.setText(anim + "%");
            }
        });
        animator.setStartDelay(500);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Show the splash ad when one is ready, otherwise go straight to the main screen
                if (adLoader.isLoaded("SPLASH")) {
                    // On the ad path nothing moves on by itself; the main screen opens only when
                    // the click listener below fires.
                    new NativeAdViewHolder("SPLASH", (ViewGroup) findViewById(2131231094)).show();
                    findViewById(2131231095).setVisibility(View.VISIBLE);
                    findViewById(2131231099).setVisibility(View.GONE);
                    findViewById(2131231096).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }
                    });
                } else {
                    // finish() removes the splash from the back stack, so Back from the main
                    // screen does not return here.
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        });
    }

    // The count waits while the user is away, so a splash left by Back never opens home.
    @Override
    protected void onPause() {
        super.onPause();
        // animator is set in onCreate, which runs before the first onPause.
        animator.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        animator.resume();
    }

    @Override
    public void initData() {

    }
}
