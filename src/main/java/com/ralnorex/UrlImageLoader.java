/*
 * Loads images from URLs into ImageViews through three cache levels held in static fields shared
 * by the whole process: an in-memory BitmapCache, a soft-reference drawableCache, and files in the
 * app's files directory named from the URL's hash. displayImage serves a memory hit directly; on a
 * miss it shows a placeholder, records the view in pendingViews and groups views waiting on the
 * same URL in pendingDownloads, so only the first request starts work. That work reads a recent
 * disk file through a DiskLoadTask or hands the URL to the downloader. decodeScaledDrawable
 * decodes a file downsampled to fit given bounds.
 */
package com.ralnorex;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import com.evrorix.monngon.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;

import junit.framework.Assert;

public final class UrlImageLoader {
    /**
     * Created on the first non-empty request with one eighth of the app's memory class in bytes.
     */
    static BitmapCache bitmapCache;
    static LoaderSettings settings;
    static DisplayMetrics displayMetrics;
    static Resources resources;
    static DrawableCache drawableCache;
    /**
     * A drawable found in bitmapCache must not be in this set; displayImage asserts that before
     * reusing it.
     */
    static HashSet recycledDrawables;
    /**
     * Set on the first displayImage call so the sweep of week-old cache files runs once per
     * process.
     */
    private static boolean cacheCleaned = false;
    private static UrlDownloader defaultDownloader;
    /**
     * Starts as the default downloader; every miss without a fresh cache file is handed to it.
     */
    private static UrlDownloader downloader;
    /**
     * View to the URL it most recently requested; a later miss for the same view overwrites the
     * entry. Hashtable rejects null keys and values, so puts here are guarded.
     */
    static Hashtable pendingViews;
    /**
     * URL to the list of views waiting on it; while an entry exists, new requests for that URL
     * join the list rather than starting another load.
     */
    static Hashtable pendingDownloads;

    static {
        UrlImageLoader.defaultDownloader = new DefaultUrlDownloader();
        UrlImageLoader.drawableCache = DrawableCache.getInstance();
        UrlImageLoader.recycledDrawables = new HashSet();
        UrlImageLoader.downloader = UrlImageLoader.defaultDownloader;
        UrlImageLoader.pendingViews = new Hashtable();
        UrlImageLoader.pendingDownloads = new Hashtable();
    }

    /**
     * Copies until read returns -1 and returns the total bytes copied; neither stream is closed.
     */
    public static int copyStream(final InputStream input, final OutputStream output) throws IOException {
        final byte[] buffer = new byte[1024];
        int total = 0;
        while (true) {
            final int read = input.read(buffer);
            if (read == -1) {
                return total;
            }
            output.write(buffer, 0, read);
            total += read;
        }
    }

    public static void displayImage(final ImageView imageView, final String imageUrlString) {
        final Context context = imageView.getContext();
        final Drawable defaultDrawable = imageView.getResources().getDrawable(R.drawable.image_default_loading_comment);
        final boolean cleaned = UrlImageLoader.cacheCleaned;
        if (!cleaned){
            // The flag is set before the sweep, so a sweep that throws is not retried.
            UrlImageLoader.cacheCleaned = true;
            try {
                final String[] list = context.getFilesDir().list();
                if (list != null) {
                    final String[] array = list;
                    for (int length = array.length, i = 0; i < length; ++i) {
                        final String name = array[i];
                        if (name.endsWith(".urlimage")) {
                            final File file = new File(String.valueOf(context.getFilesDir().getAbsolutePath()) + '/' + name);
                            // DateUtils.WEEK_IN_MILLIS is 604800000 ms; files last modified longer
                            // ago than that are deleted, whatever URL they belong to.
                            final boolean expired = System.currentTimeMillis() > file.lastModified() + DateUtils.WEEK_IN_MILLIS;
                            if (expired) {
                                file.delete();
                            }
                        }
                    }
                }
            }
            catch (Exception exception2) {
                exception2.printStackTrace();
            }
        }
        // The literal texts "null" and "NULL" are treated like a missing URL and get the
        // placeholder.
        final boolean isEmpty = imageUrlString == null || imageUrlString.equals("")
                || imageUrlString.equals("null") || imageUrlString.equals("NULL");
        if (isEmpty) {
            if (imageView != null) {
                imageView.setImageDrawable(defaultDrawable);
            }
        }
        else {
            final WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            final Display display = windowManager.getDefaultDisplay();
            final int width = display.getWidth();
            final int height = display.getHeight();
            if (UrlImageLoader.bitmapCache == null) {
                // Example: a memory class of 64 gives 64 * 1024 * 1024 / 8 = 8388608. The cache
                // keeps this capacity for the rest of the process.
                UrlImageLoader.bitmapCache = new BitmapCache(((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * 1024 * 1024 / 8);
            }
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) UrlImageLoader.bitmapCache.lookup(imageUrlString);
            Drawable drawable;
            if (bitmapDrawable != null) {
                Assert.assertTrue(!UrlImageLoader.recycledDrawables.contains(bitmapDrawable));
                drawable = new UrlBitmapDrawable(imageUrlString, bitmapDrawable);
            }
            else {
                final SoftReferenceCache softCache = UrlImageLoader.drawableCache;
                final SoftReference softReference = (SoftReference) softCache.map.get(imageUrlString);
                if (softReference == null) {
                    drawable = null;
                }
                else {
                    drawable = (Drawable)softReference.get();
                    // The soft reference was cleared by the garbage collector, so the stale entry
                    // is removed and the request falls through as a miss.
                    if (drawable == null) {
                        softCache.map.remove(imageUrlString);
                    }
                }
            }
            if (drawable != null) {
                if (imageView != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
            else {
                // The file name is the URL's hashCode in decimal plus .urlimage, e.g. -12.urlimage
                // for a hash of -12, so URLs with equal hash codes share one file.
                final String absolutePath = context.getFileStreamPath(String.valueOf(imageUrlString.hashCode()) + ".urlimage").getAbsolutePath();
                if (imageView != null) {
                    imageView.setImageDrawable(defaultDrawable);
                }
                if (imageView != null) {
                    UrlImageLoader.pendingViews.put(imageView, imageUrlString);
                }
                final ArrayList waitingViews = (ArrayList)UrlImageLoader.pendingDownloads.get(imageUrlString);
                if (waitingViews != null) {
                    if (imageView != null) {
                        waitingViews.add(imageView);
                    }
                }
                else {
                    final ArrayList list2 = new ArrayList();
                    if (imageView != null) {
                        list2.add(imageView);
                    }
                    UrlImageLoader.pendingDownloads.put(imageUrlString, list2);
                    // A zero or negative display dimension becomes Integer.MAX_VALUE, which leaves
                    // that axis unbounded when decoding.
                    final ImageLoadJob job = new ImageLoadJob(context, imageUrlString, absolutePath, (width > 0) ? width : Integer.MAX_VALUE, (height > 0) ? height : Integer.MAX_VALUE);
                    final LoadCompletion completion = new LoadCompletion(job, defaultDrawable, imageUrlString, list2);
                    final File file = new File(absolutePath);
                    if (file.exists()) {
                        try {
                            // a cached file younger than three days is decoded instead of downloaded again
                            if (System.currentTimeMillis() < file.lastModified() + 259200000L) {
                                executeTask(new DiskLoadTask(job, completion));
                                return;
                            }
                        } catch (Exception exception) {
                        }
                    }
                    // Reached when no file exists, the file is three days old or more, or the age
                    // check threw.
                    UrlImageLoader.downloader.download(context, imageUrlString, absolutePath, job, completion);
                }
            }
        }
    }

    static Drawable decodeScaledDrawable(final Context context, final String url, final String filePath, final int maxWidth, final int maxHeight) {
        // The first call builds a Resources from the Activity's display metrics, so context must
        // be an Activity here; later calls reuse it for every bitmap.
        if (UrlImageLoader.displayMetrics == null) {
            UrlImageLoader.displayMetrics = new DisplayMetrics();
            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(UrlImageLoader.displayMetrics);
            UrlImageLoader.resources = new Resources(context.getAssets(), UrlImageLoader.displayMetrics, context.getResources().getConfiguration());
        }
        final UrlBitmapDrawable result = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass decodes only the bounds to read the image size without allocating
            // pixels; the file is reopened for the real decode because the first stream is
            // consumed.
            options.inJustDecodeBounds = true;
            final FileInputStream fileInputStream = new FileInputStream(filePath);
            BitmapFactory.decodeStream(fileInputStream, null, options);
            fileInputStream.close();
            final FileInputStream fileInputStream2 = new FileInputStream(filePath);
            int scale;
            // Finds the smallest power-of-two shift that fits both limits: a 4000x3000 image with
            // limits 1080x1920 stops at scale 2 (1000x750), so inSampleSize is 4.
            for (scale = 0; options.outWidth >> scale > maxWidth || options.outHeight >> scale > maxHeight; scale++) {
                Log.v("UrlImageViewHelper", "downsampling");
            }
            final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = 1 << scale;
            final Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream2, null, decodeOptions);
            fileInputStream2.close();
            final BitmapDrawable bitmapDrawable = new BitmapDrawable(UrlImageLoader.resources, bitmap);
            return new UrlBitmapDrawable(url, bitmapDrawable);
        }
        catch (IOException ex) {
        }
        // Reached only after an IOException, so the caller gets null.
        return result;
    }

    static void executeTask(final AsyncTask asyncTask) {
        // From Honeycomb on, execute runs tasks one at a time, so the thread-pool executor is
        // named explicitly to let several loads run at once; older versions use plain execute.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            asyncTask.execute((Object[])new Void[0]);
        }
        else {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }
}
