/*
 * Runs Main.loadAppData for the home screen on a background thread; onPostExecute, on the main
 * thread, only closes the loading dialog and binds no views.
 */
package com.evrorix.monngon;

import android.os.AsyncTask;

/**
 * Loads the shared data for the home screen in the background, then dismisses its loading dialog.
 */
final class MainLoadTask extends AsyncTask<Object, Void, Void>
{
    private final Main main;

    /**
     * The second argument is never read.
     */
    MainLoadTask(Main main, byte unused)
    {
        this.main = main;
    }

    @Override
    protected Void doInBackground(Object... params)
    {
        Main.loadAppData(main);
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        main.loadingDialog.dismiss();
    }
}
