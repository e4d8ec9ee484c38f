/*
 * Two-phase banner load: the AdRequest is built on a background thread and stored on the activity,
 * then on the main thread the layout's adView is looked up and given that request.
 */
package com.evrorix.monngon;

import android.os.AsyncTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Builds the banner's ad request in the background, then loads it into the layout's adView.
 */
final class LoadAdsTask extends AsyncTask<Object, Void, Void>
{
    private final DanhSachTruyen activity;

    LoadAdsTask(DanhSachTruyen activity, byte unused)
    {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Object... params)
    {
        // Kept on the activity because onPostExecute runs later, on the main thread, and reads it
        // from there.
        activity.adRequest = new AdRequest.Builder().build();
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        // Looked up here on the main thread after the layout is set; the list test checks this
        // field is the layout's adView.
        activity.adView = (AdView) activity.findViewById(R.id.adView);
        activity.adView.loadAd(activity.adRequest);
    }
}
