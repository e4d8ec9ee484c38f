/*
 * One-shot countdown of 60000 ms with 1000 ms ticks that do nothing; only its end acts, by calling
 * showAd on the list activity.
 */
package com.evrorix.monngon;

import android.os.CountDownTimer;

/**
 * Counts down a minute on the dish list, then lets it show or request the interstitial.
 */
final class DanhSachRefreshTimer extends CountDownTimer
{
    private final DanhSachTruyen activity;

    DanhSachRefreshTimer(DanhSachTruyen activity)
    {
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
    }

    @Override
    public void onFinish()
    {
        activity.showAd();
    }
}
