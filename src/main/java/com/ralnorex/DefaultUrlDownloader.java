/*
 * UrlDownloader that runs an anonymous DiskLoadTask through UrlImageLoader.executeTask. Its
 * background step first streams the URL's body into filePath, then calls the parent step, which
 * decodes that file into the job. On an IOException it logs and returns early, skipping the
 * decode, yet onPostExecute still runs the completion, which then sees no drawable.
 */
package com.ralnorex;

import android.content.Context;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads with HttpURLConnection on a background task. A failed download decodes nothing, so
 * the completion gets no drawable.
 */
final class DefaultUrlDownloader implements UrlDownloader {
    @Override
    public void download(final Context context, final String url, final String filePath, final ImageLoadJob job, final LoadCompletion completion) {
        UrlImageLoader.executeTask(new DiskLoadTask(job, completion) {
            @Override
            protected Void doInBackground(final Void... params) {
                try {
                    // openConnection does not connect yet; getInputStream does, and throws
                    // IOException on a failed connection or an error status.
                    final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        final InputStream input = connection.getInputStream();
                        final OutputStream output = new FileOutputStream(filePath);
                        UrlImageLoader.copyStream(input, output);
                        output.close();
                        input.close();
                    } finally {
                        // In finally so the connection is released even when the copy throws.
                        connection.disconnect();
                    }
                } catch (IOException ex) {
                    Log.w("UrlImageViewHelper", "download failed: " + url, ex);
                    // Returning here leaves job.drawable null, which LoadCompletion takes as a
                    // failed load.
                    return null;
                }
                // Only once the file is fully written does the inherited step decode it.
                return super.doInBackground(params);
            }
        });
    }
}
