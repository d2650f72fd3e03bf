package com.hw.hwadssdk;

/**
 * Implemented by the game and handed in through ElbeBexInterface.setElbeBexBannerListener.
 */
public interface ElbeBexBannerListener {
    /**
     * Heard once the banner has loaded after initSDK.
     */
    void onBannerLoadSuccess();
}
