// Stand-in for the vivo ad SDK: no ad server here; an empty position id fails, any other is ready.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final AdParams adParams;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private VivoAdError error;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        error = adParams.checkPosition();
        if (error == null) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(error);
        }
    }

    /** Plays the video through to its end, then closes it. */
    public void showAd(Activity activity) {
        if (error != null) {
            if (mediaListener != null) {
                mediaListener.onVideoError(error);
            }
            return;
        }
        Log.i("UnifiedVivoRewardVideoAd", "playing video " + adParams.getPositionId());
        listener.onAdShow();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            // Completion follows start at once, with no playback and no onVideoPlay, while the SDK
            // plays the video in real time.
            mediaListener.onVideoCompletion();
        }
        listener.onAdClose();
    }
}
