/*
 * Runs Main.loadAppData off the main thread, then, back on the main thread, closes Contact's
 * loading dialog and calls bindViews, so views bind only after the data exists.
 */
package com.evrorix.monngon;

import android.os.AsyncTask;

/**
 * Loads the shared data in the background, then dismisses the loading dialog and binds the views.
 */
final class ContactLoadTask extends AsyncTask<Object, Void, Void>
{
    private final Contact contact;

    /**
     * The second argument is never read.
     */
    ContactLoadTask(Contact contact, byte unused)
    {
        this.contact = contact;
    }

    @Override
    protected Void doInBackground(Object... params)
    {
        Main.loadAppData(contact);
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        contact.loadingDialog.dismiss();
        contact.bindViews();
    }
}
