// Stand-in for the vivo ad SDK: no ad server here; an empty position id fails, any other is ready.
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoInterstitialAdListener {
    void onAdShow();

    void onAdReady();

    void onAdFailed(VivoAdError error);

    void onAdClose();

    void onAdClick();
}
