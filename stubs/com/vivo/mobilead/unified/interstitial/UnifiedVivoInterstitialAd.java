// Stand-in for the vivo ad SDK: no ad server here; an empty position id fails, any other is ready.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoInterstitialAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private final AdParams adParams;
    private boolean ready;

    public UnifiedVivoInterstitialAd(Activity activity, UnifiedVivoInterstitialAdListener listener, AdParams adParams) {
        this.listener = listener;
        this.adParams = adParams;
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
     * Nothing is drawn, and onAdClose never follows, so a shown interstitial never reports closing
     * in this stub.
     */
    public void showAd() {
        if (ready) {
            Log.i("UnifiedVivoInterstitialAd", "showing interstitial " + adParams.getPositionId());
            listener.onAdShow();
        }
    }
}
