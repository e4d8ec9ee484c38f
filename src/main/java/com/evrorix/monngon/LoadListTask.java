/*
 * Runs Main.loadAppData on a background thread, then on the main thread closes the list's loading
 * dialog and calls setupList, so the list is built only once the shared data exists.
 */
package com.evrorix.monngon;

import android.os.AsyncTask;

/**
 * Loads the shared data in the background, then dismisses the loading dialog and builds the list.
 */
final class LoadListTask extends AsyncTask<Object, Void, Void>
{
    private final DanhSachTruyen activity;

    /**
     * The second argument is never read.
     */
    LoadListTask(DanhSachTruyen activity, byte unused)
    {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Object... params)
    {
        Main.loadAppData(activity);
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        activity.loadingDialog.dismiss();
        activity.setupList();
    }
}
