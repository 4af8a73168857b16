/*
 * Wraps an interstitial image ad. Parameters are read from a string resource once in the
 * constructor; each loadImageAd builds a new SDK object from them and the listener sends 'ready'
 * to the script when it can be shown. showImageAd presents the most recently created object.
 */
package com.evnonix.core;

import android.app.Activity;

import com.evnonix.fruitline.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class VivoInterstitial {

    private static final String TAG = VivoInterstitial.class.getSimpleName();

    private Activity mainActivity;
    private AdParams imageAdParams;
    public UnifiedVivoInterstitialAd vivoInterstitialAd = null;

    /**
     * Only the ready event reaches the script; failures and closes are received but not reported.
     */
    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdReady() {
            AdHelper.adCallback("__appInterAdListener('ready')");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdClick() {
        }
    };

    public VivoInterstitial(Activity activity) {
        mainActivity = activity;
        initParams();
    }

    private void initParams() {
        String adId = mainActivity.getResources().getString(R.string.vivo_Interstitial_id);

        AdParams.Builder builder = new AdParams.Builder(adId);

        imageAdParams = builder.build();
    }

    /**
     * Replaces the held reference on every call, so a show always targets the most recent load.
     */
    public void loadImageAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mainActivity, adListener, imageAdParams);
        vivoInterstitialAd.loadAd();
    }

    /**
     * Does nothing before the first load.
     */
    public void showImageAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }
}
