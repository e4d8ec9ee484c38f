// Stand-in for the ad service's full-screen ad: no ad is ever served, so it never becomes loaded.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd
{
    public InterstitialAd(Context context)
    {
    }

    /**
     * The ID is dropped here, while the library keeps it for loading.
     */
    public void setAdUnitId(String adUnitId)
    {
    }

    public void loadAd(AdRequest adRequest)
    {
    }

    public boolean isLoaded()
    {
        return false;
    }

    public void show()
    {
    }
}
