/*
 * Robolectric tests of the home activity Main and of Main.loadAppData, with AsyncTasks run inline.
 * TILES lists the grid's titles in position order, and tapTile uses it to turn a title into a
 * position, click it and return the intent Main started; ContactTest and DanhSachTruyenTest reuse
 * it. The tests check the tile grid with its font and images, the toast shown without a network,
 * the split of dishes into category lists, and the share and rate tiles.
 */
package com.evrorix.monngon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorix.adapter.ApplicationData;
import com.evrorix.demomenu.customfont.FontableTextView;
import com.evrorix.model.Dish;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
    /**
     * Order matters: tapTile clicks the index of a title here, so it must match the grid adapter's
     * order, which the first test checks position by position.
     */
    static final String[] TILES = {"Miền Bắc", "Miền Trung", "Miền Nam", "Bánh", "Đồ uống", "Chè",
            "Món chiên, rán", "Món canh, súp", "Món hấp, luộc", "Món kho, rim", "Món nướng",
            "Món xào", "Bình chọn", "Ứng dụng khác", "Chia sẻ", "Hướng dẫn"};

    @Before
    public void runTasksInline()
    {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Starts Main, taps the tile with that title and returns the intent it started. */
    static Intent tapTile(String title)
    {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // A title not spelled exactly as in TILES gives -1, so callers must copy it exactly.
        int position = java.util.Arrays.asList(TILES).indexOf(title);
        ((GridView) main.findViewById(R.id.gridviewCategory)).performItemClick(null, position, position);
        // Null if the tapped tile started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startLoadsTheDatabaseBehindTheDialogAndShowsTheTiles()
    {
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        // The loading dialog existed and MainLoadTask had already dismissed it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // One non-empty category is enough to show loadAppData ran.
        assertFalse(((ApplicationData) main.getApplication()).getStirFriedDishes().isEmpty());
        // The default environment gets no connection toast, unlike the no-network test below.
        assertNull(ShadowToast.getLatestToast());

        GridView grid = (GridView) main.findViewById(R.id.gridviewCategory);
        assertEquals(TILES.length, grid.getAdapter().getCount());
        for (int i = 0; i < TILES.length; i++)
        {
            TextView title = (TextView) grid.getAdapter().getView(i, null, grid)
                    .findViewById(R.id.titleItemCategory);
            assertEquals(TILES[i], title.getText().toString());
            assertNotNull(title.getTypeface());
            // The same Typeface object, not merely an equal one: every tile uses
            // FontableTextView's static typeface.
            assertSame(FontableTextView.fontTypeface, title.getTypeface());
        }
        // Position 3 is Bánh in TILES, so its cover must come from R.drawable.banh.
        ImageView banh = (ImageView) grid.getAdapter().getView(3, null, grid)
                .findViewById(R.id.coverItemCategory);
        assertEquals(R.drawable.banh, shadowOf(banh.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutNetworkMainToastsConnectError()
    {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both mobile and wifi entries leaves the app no connection at all.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);

        Robolectric.buildActivity(Main.class).setup();

        // Main reports the missing network with the connect_error string as a toast.
        assertEquals(context.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadAppDataFillsEachListWithTheRowsOfItsCode()
    {
        // loadAppData accepts any activity; the data lands on the shared application object, read
        // back below.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Main.loadAppData(activity);

        ApplicationData data = (ApplicationData) activity.getApplication();
        // Each row is list, code, expected count; e.g. the cakes list must hold 3 dishes, each
        // with group or region equal to BA.
        Object[][] lists = {{data.getCakes(), "BA", 3}, {data.getSoups(), "CA", 2},
                {data.getSweetSoups(), "CH", 2}, {data.getFriedDishes(), "CHI", 1},
                {data.getDrinks(), "ST", 1}, {data.getSteamedDishes(), "HA", 1},
                {data.getBraisedDishes(), "KH", 1}, {data.getGrilledDishes(), "NU", 1},
                {data.getStirFriedDishes(), "XA", 2}, {data.getNorthernDishes(), "BAC", 5},
                {data.getSouthernDishes(), "NAM", 5}, {data.getCentralDishes(), "TRUNG", 4}};
        for (Object[] list : lists)
        {
            // The code doubles as the failure message.
            assertEquals((String) list[1], list[2], ((ArrayList) list[0]).size());
            for (Object item : (ArrayList) list[0])
            {
                Dish dish = (Dish) item;
                // A dish belongs to its list by group or by region, so regional lists such as BAC
                // and type lists share one check.
                assertTrue(list[1] + ": " + dish.name,
                        list[1].equals(dish.group) || list[1].equals(dish.region));
            }
        }
        // The sizes are set during loading and must come out positive.
        assertTrue(data.getItemSize() > 0);
        assertTrue(data.getTextSize() > 0);
    }

    @Test
    public void shareAndRateTilesOpenTheStoreLink()
    {
        Intent chooser = tapTile("Chia sẻ");
        // Sharing wraps a plain-text send in a chooser; the inner intent sits in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.evrorix.monngon",
                share.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = tapTile("Bình chọn");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating uses the market: scheme, while sharing sends the https store link.
        assertEquals("market://details?id=com.evrorix.monngon", rate.getDataString());
    }
}
