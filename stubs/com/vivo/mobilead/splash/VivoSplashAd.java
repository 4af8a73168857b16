// Stand-in for the vivo ad SDK: no ad server here; an empty position id fails, any other is ready.
// The splash is presented at once and dismissed after it has been on screen for SHOW_MILLIS.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    static final long SHOW_MILLIS = 3000;

    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismiss;

    /**
     * The activity is not kept, because this stub draws no splash; the listener's callbacks are
     * its only effect.
     */
    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
        dismiss = listener::onADDismissed;
    }

    public void loadAd() {
        if (params.positionId == null || params.positionId.isEmpty()) {
            listener.onNoAD(new AdError());
            return;
        }
        Log.i("VivoSplashAd", "showing splash: " + params.appTitle + " - " + params.appDesc);
        listener.onADPresent();
        handler.postDelayed(dismiss, SHOW_MILLIS);
    }

    public void close() {
        handler.removeCallbacks(dismiss);
    }
}
