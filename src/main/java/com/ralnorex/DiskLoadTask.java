/*
 * Two-step task over an ImageLoadJob: the background step calls job.decode, which fills
 * job.drawable, and the main-thread step runs the completion, which reads it. The class is not
 * final so DefaultUrlDownloader can put its download in front of the decode.
 */
package com.ralnorex;

import android.os.AsyncTask;

/**
 * Decodes the job's file in the background, then runs the completion on the main thread.
 */
class DiskLoadTask extends AsyncTask<Void, Void, Void> {
    private final ImageLoadJob job;
    private final LoadCompletion completion;

    DiskLoadTask(final ImageLoadJob job, final LoadCompletion completion) {
        this.job = job;
        this.completion = completion;
    }

    @Override
    protected Void doInBackground(final Void... params) {
        job.decode();
        return null;
    }

    @Override
    protected void onPostExecute(final Void result) {
        completion.run();
    }
}
