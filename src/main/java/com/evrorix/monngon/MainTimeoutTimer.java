/*
 * Single countdown of 60000 ms whose 1000 ms ticks do nothing; when it ends it calls showAd on the
 * Main it was built with.
 */
package com.evrorix.monngon;

import android.os.CountDownTimer;

/**
 * Counts down a minute on the home screen, then lets it show or request the interstitial.
 */
final class MainTimeoutTimer extends CountDownTimer
{
    private final Main main;

    MainTimeoutTimer(Main main)
    {
        super(60000, 1000);
        this.main = main;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
    }

    @Override
    public void onFinish()
    {
        main.showAd();
    }
}
