/*
 * Wraps a rewarded video ad and reports each stage to the script as a call to __appVideoAdListener
 * with a status word. loadAd reads the ad id from resources on each call, creates a new SDK
 * object, attaches the media listener and starts loading. The ad listener reports 'fail', 'ready'
 * and 'close', while the media listener reports playback 'completion' and 'error'. showAd plays
 * the most recently loaded object and does nothing before the first load.
 */
package com.evnonix.core;

import android.app.Activity;
import android.widget.Toast;

import com.evnonix.fruitline.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class VivoVideo {

    private static final String TAG = VivoVideo.class.getSimpleName();

    private Activity mainActivity;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    /**
     * Handles the ad's lifecycle; show and click events are received but not reported.
     */
    private UnifiedVivoRewardVideoAdListener adListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            AdHelper.adCallback("__appVideoAdListener('fail')");
        }

        @Override
        public void onAdReady() {
            AdHelper.adCallback("__appVideoAdListener('ready')");
        }

        @Override
        public void onAdClose() {
            AdHelper.adCallback("__appVideoAdListener('close')");
        }

        @Override
        public void onAdClick() {
        }
    };

    /**
     * Handles playback events, which let the script tell a finished video ('completion') apart
     * from one that was closed ('close').
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoPlay() {
        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onVideoCompletion() {
            AdHelper.adCallback("__appVideoAdListener('completion')");
        }

        @Override
        public void onVideoError(VivoAdError adError) {
            AdHelper.adCallback("__appVideoAdListener('error')");
        }
    };


    /**
     * Package-private, so only code in com.evnonix.core, such as AdHelper.init, can create it.
     */
    VivoVideo(Activity activity) {
        this.mainActivity = activity;
    }

    public void loadAd() {
        String adId = mainActivity.getResources().getString(R.string.vivo_video_id);
        AdParams.Builder builder = new AdParams.Builder(adId);

        // Each call replaces the held object, so showAd always targets the latest load.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(mainActivity, builder.build(), adListener);
        // The media listener is attached before loading, so playback events from this object reach
        // the script.
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    public void showAd() {
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(mainActivity);
        }
    }

    protected void showTip(String msg) {
        Toast.makeText(mainActivity, msg, Toast.LENGTH_SHORT).show();
    }

}
