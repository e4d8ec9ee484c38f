/*
 * Robolectric tests of the dish list activity, with AsyncTasks run inline so loading, dialog
 * dismissal, list building and the banner load all finish inside setup(). The helpers open the
 * list for a category title passed under the extra key spelled tittle, and read back the names the
 * adapter's rows render. The tests cover entry from the home grid, self-loading when opened
 * directly, accent-insensitive search with a recipe dialog from the narrowed list, both ways of
 * leaving, and the more-apps button.
 */
package com.evrorix.monngon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DanhSachTruyenTest
{
    @Before
    public void runTasksInline()
    {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The key is spelled tittle here and in the intent Main sends, as the stir-fry test checks.
     */
    static DanhSachTruyen open(String title)
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DanhSachTruyen.class)
                .putExtra("tittle", title);
        return Robolectric.buildActivity(DanhSachTruyen.class, intent).setup().get();
    }

    /** The dish names the list's rows show. */
    static List<String> names(DanhSachTruyen activity)
    {
        ListView list = (ListView) activity.findViewById(R.id.listMucPhat);
        List<String> names = new ArrayList<>();
        // Builds each row fresh from the current adapter, so after a search it reflects the
        // narrowed list rather than the full one.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
        {
            names.add(((TextView) list.getAdapter().getView(i, null, list)
                    .findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    @Test
    public void xaoTileOpensTheListOfStirFriedDishes()
    {
        Intent intent = MainTest.tapTile("Món xào");
        assertEquals(DanhSachTruyen.class.getName(), intent.getComponent().getClassName());
        assertEquals("Món xào", intent.getStringExtra("tittle"));

        DanhSachTruyen activity = Robolectric.buildActivity(DanhSachTruyen.class, intent)
                .setup().get();

        assertEquals("Món xào", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The test pins both the two stir-fried dishes and their order.
        assertEquals(Arrays.asList("Rau muống xào tỏi", "Bò xào sả ớt"), names(activity));
        // Shows LoadAdsTask's onPostExecute ran and stored the layout's view.
        assertSame(activity.findViewById(R.id.adView), activity.adView);
    }

    @Test
    public void listOpenedBeforeTheDataLoadsItFirst()
    {
        DanhSachTruyen activity = open("Bánh");

        // The dialog was created and already dismissed by LoadListTask, and the cakes list then
        // holds its three rows.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("Bánh xèo", "Bánh cuốn", "Bánh bèo"), names(activity));
    }

    @Test
    public void searchIgnoresAccentsAndTappingANarrowedRowShowsItsRecipe()
    {
        DanhSachTruyen activity = open("Bánh");
        EditText search = (EditText) activity.findViewById(R.id.editSearchMessager);

        // beo without accents matches Bánh bèo because accents are stripped on both sides.
        search.setText("beo");
        assertEquals(Arrays.asList("Bánh bèo"), names(activity));
        // Upper case with an accent matches too, so case does not matter either.
        search.setText("BÈO");
        assertEquals(Arrays.asList("Bánh bèo"), names(activity));

        ListView list = (ListView) activity.findViewById(R.id.listMucPhat);
        // Position 0 of the narrowed adapter; the click listener reads from that adapter, so it
        // gets Bánh bèo, not Bánh xèo, the first cake of the full list.
        list.performItemClick(null, 0, 0);
        AlertDialog recipe = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bánh bèo", shadowOf(recipe).getTitle().toString());
        // Only containment is checked, since the message joins description, ingredients and
        // preparation.
        assertTrue(shadowOf(recipe).getMessage().toString()
                .contains("Đổ bột vào chén, hấp chín, rắc tôm chấy và mỡ hành."));

        // Clearing the field brings back the full adapter with all three cakes.
        search.setText("");
        assertEquals(3, names(activity).size());
    }

    @Test
    public void backButtonAndBackKeyLeaveTheList()
    {
        DanhSachTruyen activity = open("Món nướng");
        activity.findViewById(R.id.imv_back).performClick();
        assertTrue(activity.isFinishing());
        // The exit animation is the one overridePendingTransition set after finish().
        assertEquals(R.anim.slide_out_right,
                shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        activity = open("Món nướng");
        // Sends the back key straight to onKeyDown, which must finish the list as well.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreButtonOpensTheOtherApps()
    {
        DanhSachTruyen activity = open("Chè");
        activity.findViewById(R.id.imv_more).performClick();
        assertEquals(MoreApp.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
