/*
 * Pluggable fetch step; DefaultUrlDownloader implements it with HttpURLConnection and always ends
 * by running the completion.
 */
package com.ralnorex;

import android.content.Context;

/**
 * Fetches a URL into filePath, has the job decode it, then runs the completion on the main thread.
 */
interface UrlDownloader {
    void download(Context context, String url, String filePath, ImageLoadJob job, LoadCompletion completion);
}
