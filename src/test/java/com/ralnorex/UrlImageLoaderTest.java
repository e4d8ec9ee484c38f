/*
 * Tests UrlImageLoader against a local HTTP server that counts every request and serves PNGs whose
 * width is taken from the path. Each test shows images through show(), runs the main looper with
 * idle(), and then reads widths or the placeholder back from the views. Together the tests check
 * the placeholder, the download, the disk cache, one shared download per URL, repointed views, and
 * that the cache file is closed after reading. Cache files are named url.hashCode() plus
 * ".urlimage" in the activity's files directory.
 */
package com.ralnorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.evrorix.monngon.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class UrlImageLoaderTest
{
    /**
     * Each test asserts this count to prove cache hits and shared downloads made no extra
     * requests.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private Activity activity;

    /** Serves /png/<width> as a PNG of that width and 5 pixels high, anything else as 404. */
    @Before
    public void startServer() throws IOException
    {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/png/"))
            {
                // substring(5) strips "/png/", so "/png/7" yields a 7-pixel-wide image.
                byte[] body = png(Integer.parseInt(path.substring(5)));
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            else
            {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        // A plain Activity serves as the Context for the ImageViews and for getFileStreamPath.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer()
    {
        server.stop(0);
    }

    static byte[] png(int width) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The pixels stay zero; only the width is checked.
        ImageIO.write(new BufferedImage(width, 5, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    String url(String path)
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    ImageView show(String url)
    {
        ImageView view = new ImageView(activity);
        UrlImageLoader.displayImage(view, url);
        return view;
    }

    static boolean placeholder(ImageView view)
    {
        // Identifies the placeholder by the resource ID its drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId()
                == R.drawable.image_default_loading_comment;
    }

    static int width(ImageView view)
    {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    /** True while this process still has the file open. */
    static boolean heldOpen(File file) throws IOException
    {
        // toRealPath resolves symlinks, so the path can match the targets of the descriptor links.
        Path target = file.toPath().toRealPath();
        // Linux only: /proc/self/fd holds one symbolic link per open descriptor.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd")))
        {
            return fds.anyMatch(fd -> {
                try
                {
                    return Files.readSymbolicLink(fd).equals(target);
                }
                catch (IOException gone)
                {
                    // A descriptor can close between listing and reading its link.
                    return false;
                }
            });
        }
    }

    static void idle()
    {
        // Runs everything queued on the main looper, which is where results reach the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void displayImageShowsThePlaceholderThenTheDownloadAndThenTheCache()
    {
        String url = url("/png/7");
        ImageView first = show(url);
        // Until the looper runs, the view still shows the placeholder.
        assertTrue(placeholder(first));
        idle();
        assertEquals(7, width(first));
        assertTrue(activity.getFileStreamPath(url.hashCode() + ".urlimage").exists());

        assertEquals(7, width(show(url)));
        // The second view is filled from the cache at once, so the total stays at one request.
        assertEquals(1, requests.get());
    }

    @Test
    public void viewsWaitingForOneUrlShareOneDownloadAndARepointedViewKeepsItsLatest()
    {
        ImageView other = show(url("/png/9"));
        ImageView a = show(url("/png/8"));
        ImageView b = show(url("/png/8"));
        ImageView moved = show(url("/png/8"));
        // moved is repointed before any download lands, so it must end with 9 even though the
        // /png/8 download also completes.
        UrlImageLoader.displayImage(moved, url("/png/9"));
        idle();

        assertEquals(8, width(a));
        assertEquals(8, width(b));
        assertEquals(9, width(other));
        assertEquals(9, width(moved));
        // One request per distinct URL: a and b share the /png/8 download.
        assertEquals(2, requests.get());
    }

    @Test
    public void aFreshFileIsReadFromDiskAndEmptyOrMissingUrlsKeepThePlaceholder() throws IOException
    {
        String cached = url("/png/6");
        File file = activity.getFileStreamPath(cached.hashCode() + ".urlimage");
        // The file is written before any call, so the loader can read it from disk with no
        // request.
        Files.write(file.toPath(), png(6));
        ImageView fromDisk = show(cached);
        ImageView empty = show("");
        ImageView missing = show(url("/missing"));
        idle();

        assertEquals(6, width(fromDisk));
        assertFalse(heldOpen(file));
        assertTrue(placeholder(empty));
        assertTrue(placeholder(missing));
        // The single request is /missing; the empty URL and the cached one make none.
        assertEquals(1, requests.get());
    }
}
