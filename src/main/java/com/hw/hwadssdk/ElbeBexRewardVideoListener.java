package com.hw.hwadssdk;

/**
 * Implemented by the game and handed in through ElbeBexInterface.setElbeBexRewardedVideoListener.
 */
public interface ElbeBexRewardVideoListener {
    void onRewardedVideoLoadSuccess();

    void onRewardedVideoLoadFailure();

    void onRewardedVideoStarted();

    void onRewardedVideoClicked();

    void onRewardedVideoCompleted();

    /**
     * Not heard for a close within 3 s of the previous one.
     */
    void onRewardedVideoClosed();
}
