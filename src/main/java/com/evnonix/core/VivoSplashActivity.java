/*
 * Shows a splash ad on launch, then opens AppActivity and finishes itself. onCreate builds the
 * parameters, then loads the ad with a listener that decides when to move on. A dismissal, a no-ad
 * result or a click each lead to toNextActivity. After a click the clicked and paused flags decide
 * the route: if the activity is not paused within 200 ms it moves on at once; if the ad paused it
 * by opening something else, onResume moves on when the user returns.
 */
package com.evnonix.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import com.evnonix.fruitline.vivo.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import org.cocos2dx.javascript.AppActivity;

public class VivoSplashActivity extends Activity {
    private static final String TAG = VivoSplashActivity.class.getSimpleName();

    protected VivoSplashAd vivoSplashAd;

    protected SplashAdParams.Builder builder;

    /**
     * Set by an ad click; it stops onADDismissed from navigating and makes onResume navigate.
     */
    public boolean clicked = false;
    /**
     * Set by onPause and never cleared, so once the ad has left the screen the delayed click check
     * will not navigate.
     */
    public boolean paused = false;

    /**
     * Created during construction, which happens on the main thread, so posted runnables run on
     * the main looper.
     */
    private Handler handler = new Handler();

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADPresent() {
        }

        @Override
        public void onADDismissed() {
            next();
        }

        @Override
        public void onNoAD(AdError error) {
            // Closes the ad object before leaving, even though no ad was shown.
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            toNextActivity();
        }

        @Override
        public void onADClicked() {
            // For example, a click at time 0 with no pause by 200 ms navigates from the delayed
            // runnable; if onPause ran first, navigation waits for onResume instead.
            clicked = true;
            // Leave the splash shortly after a click unless the ad took the user away
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!paused) {
                        toNextActivity();
                    }
                }
            }, 200);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParams must come first, because loadAd builds its parameters from the builder it
        // sets.
        initParams();
        loadAd(this, mSplashAdListener);
    }

    protected void initParams() {
        String adId = getResources().getString(R.string.vivo_splash_id);

        builder = new SplashAdParams.Builder(adId);
        // The SDK gets 3000 ms to fetch an ad; if none arrives, onNoAD sends the user on.
        builder.setFetchTimeout(3000);
        builder.setAppTitle(getResources().getString(R.string.vivo_splash_title));
        builder.setAppDesc(getResources().getString(R.string.vivo_splash_desc));
        builder.setSplashOrientation(1);
    }

    protected void loadAd(Activity activity, SplashAdListener listener) {
        vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
    }

    /**
     * After a click the dismissal is ignored here, leaving navigation to the delayed check or to
     * onResume.
     */
    private void next() {
        if (!clicked) {
            toNextActivity();
        }
    }

    /**
     * finish removes the splash from the back stack, so backing out of the game does not return
     * here.
     */
    private void toNextActivity() {
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * onResume also runs on first start, but then clicked is false, so it navigates only after an
     * ad click.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (clicked) {
            toNextActivity();
        }
    }

    /**
     * Returning true consumes back and home presses so the splash is not left before it navigates.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ||
                keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    protected void showTip(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
