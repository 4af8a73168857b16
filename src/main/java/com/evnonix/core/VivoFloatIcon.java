/*
 * Wraps a floating icon ad. loadAd destroys any previous ad, then builds parameters and a new SDK
 * object on every call, and the SDK reports readiness through the listener, which forwards 'ready'
 * to the script. showAd presents the icon over the activity and destroyAd releases it; both do
 * nothing when no ad is held.
 */
package com.evnonix.core;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonListener;

public class VivoFloatIcon {
    private UnifiedVivoFloaticonAd vivoAd;

    private Activity mainActivity;

    /**
     * Only onAdReady does anything; the other events are received and ignored.
     */
    private UnifiedVivoFloaticonListener floaticonListener = new UnifiedVivoFloaticonListener() {
        @Override
        public void onAdReady() {
            AdHelper.adCallback("__appFloatIconAdListener('ready')");
        }

        protected void showTip(String msg) {
            Toast.makeText(mainActivity, msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
        }

        @Override
        public void onAdClose() {
        }
    };

    public VivoFloatIcon(Activity activity) {
        mainActivity = activity;
    }

    /**
     * Unlike the banner and interstitial, parameters are built here on each load rather than once
     * in the constructor.
     */
    public void loadAd() {
        if (vivoAd != null) {
            vivoAd.destroy();
        }
        AdParams adParams = new AdParams.Builder("YOUR_VIVO_FLOAT_ICON_AD_ID").build();
        vivoAd = new UnifiedVivoFloaticonAd(mainActivity, adParams, floaticonListener);
        vivoAd.loadAd();
    }

    public void showAd() {
        if (vivoAd != null) {
            vivoAd.showAd(mainActivity);
        }
    }

    /**
     * Clearing the reference makes a later showAd a no-op until loadAd runs again.
     */
    public void destroyAd() {
        if(vivoAd != null) {
            vivoAd.destroy();
            vivoAd = null;
        }
    }
}
