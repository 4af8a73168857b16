/*
 * Loads a banner through the ad SDK and keeps the view it delivers until showAd attaches it to the
 * container passed in by AdHelper. The expected order is loadAd, then the script receiving 'ready'
 * from onAdReady, then showAd. destroyAd releases the SDK object but does not remove a view that
 * has already been added.
 */
package com.evnonix.core;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.evnonix.fruitline.vivo.R;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoBanner {

    private static final String TAG = VivoBanner.class.getSimpleName();

    private Activity mainActivity;
    private FrameLayout bannerContainer;

    private AdParams adParams;
    private UnifiedVivoBannerAd vivoBannerAd;

    /**
     * Holds the view from the latest onAdReady until showAd consumes it; null means no view is
     * waiting.
     */
    private View bannerView;

    private UnifiedVivoBannerAdListener vivoBannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdReady(@NonNull View view) {
            // Each ready event overwrites this, so if two loads finish before a show, only the
            // later view is kept.
            bannerView = view;
            AdHelper.adCallback("__appBannerAdListener('ready')");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdClick() {
        }
    };

    public VivoBanner(Activity activity, FrameLayout container) {
        bannerContainer = container;
        mainActivity = activity;
        initParams();
    }

    /**
     * Runs once from the constructor, so every later load reuses these parameters. The refresh
     * interval of 30 is passed to the SDK in seconds.
     */
    private void initParams() {
        String adId = mainActivity.getResources().getString(R.string.vivo_banner_id);

        AdParams.Builder builder = new AdParams.Builder(adId);
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
    }

    /**
     * Destroys any previous SDK banner before creating a new one, so only one is held at a time.
     */
    public void loadAd() {
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }

        vivoBannerAd = new UnifiedVivoBannerAd(mainActivity, adParams, vivoBannerAdListener);
        vivoBannerAd.loadAd();
    }

    /**
     * Does nothing until a ready view exists. The view fills the width, wraps its height and sits
     * at the bottom of the frame; clearing bannerView afterwards means each delivered view is
     * added at most once.
     */
    public void showAd() {
        if(bannerView != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = 200;
            lp.gravity = Gravity.BOTTOM;
            bannerView.setLayoutParams(lp);
            bannerContainer.addView(bannerView);
            bannerView = null;
        }
    }

    /**
     * Does nothing when no SDK banner is held; clearing the reference lets the next loadAd skip
     * its destroy call.
     */
    public void destroyAd() {
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
            vivoBannerAd = null;
        }
    }

}
