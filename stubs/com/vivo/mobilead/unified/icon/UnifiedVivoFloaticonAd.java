// Stand-in for the vivo ad SDK: no ad server here; an empty position id fails, any other is ready.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloaticonAd {
    private final AdParams adParams;
    private final UnifiedVivoFloaticonListener listener;
    private boolean ready;

    public UnifiedVivoFloaticonAd(Activity activity, AdParams adParams, UnifiedVivoFloaticonListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdError error = adParams.checkPosition();
        ready = error == null;
        if (ready) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(error);
        }
    }

    /**
     * The activity is ignored and no icon is drawn; a show only logs and reports onAdShow.
     */
    public void showAd(Activity activity) {
        if (ready) {
            Log.i("UnifiedVivoFloaticonAd", "showing float icon " + adParams.getPositionId());
            listener.onAdShow();
        }
    }

    public void destroy() {
        ready = false;
    }
}
