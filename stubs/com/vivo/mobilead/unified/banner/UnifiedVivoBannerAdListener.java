// Stand-in for the vivo ad SDK: no ad server here; an empty position id fails, any other is ready.
package com.vivo.mobilead.unified.banner;

import android.view.View;
import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdShow();

    void onAdReady(View view);

    void onAdFailed(VivoAdError error);

    void onAdClose();

    void onAdClick();
}
