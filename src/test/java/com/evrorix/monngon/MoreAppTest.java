/*
 * Robolectric tests for the screen listing other apps and for the JSON parser that builds its
 * items. The first test follows the main screen's tile into MoreApp, checks the second list row's
 * name, description and rating, then clicks that row and checks the view intent it starts. The
 * second test feeds AppListParser malformed arrays.
 */
package com.evrorix.monngon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evrorix.model.MoreAppItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

import app.parser.AppListParser;

@RunWith(RobolectricTestRunner.class)
public class MoreAppTest
{
    @Before
    public void runTasksInline()
    {
        // With Runnable::run as executor, the background part of any AsyncTask runs at once on the
        // calling thread, so whatever MoreApp loads during setup() is in the list before the
        // assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void otherAppsTileListsTheShippedAppsAndOpensTheTappedOne()
    {
        Intent intent = MainTest.tapTile("Ứng dụng khác");
        assertEquals(MoreApp.class.getName(), intent.getComponent().getClassName());
        MoreApp moreApp = Robolectric.buildActivity(MoreApp.class, intent).setup().get();

        ListView list = (ListView) moreApp.findViewById(R.id.listMoreApp);
        assertEquals(3, list.getAdapter().getCount());
        // Index 1 is the second of the three rows; passing null as convertView makes the adapter
        // build a fresh row.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Bánh ngọt", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("Công thức làm bánh cho người mới.",
                ((TextView) row.findViewById(R.id.description)).getText().toString());
        // A delta of 0 demands the exact rating.
        assertEquals(4.5f, ((RatingBar) row.findViewById(R.id.rtbProductRating)).getRating(), 0);

        // Position 1 matches the row fetched above, so the started intent must carry that row's
        // link.
        list.performItemClick(row, 1, 1);
        Intent open = shadowOf(moreApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/apps/banhngot", open.getDataString());
    }

    @Test
    public void parserReadsMissingKeysAsEmptyAndKeepsWhatCameBeforeAnError()
    {
        // The second element, 5, is not an object, so parsing stops there: A is kept and C is
        // never read.
        ArrayList apps = AppListParser.parseApps(
                "[{\"name\": \"A\", \"icon\": \"http://host/a.png\"}, 5, {\"name\": \"C\"}]");
        assertEquals(1, apps.size());
        MoreAppItem app = (MoreAppItem) apps.get(0);
        assertEquals("A", app.name);
        assertEquals("http://host/a.png", app.imageUrl);
        // A key missing from an object comes back as an empty string, not null.
        assertEquals("", app.description);
        assertEquals("", app.link);

        // Truncated JSON yields an empty list rather than an exception.
        assertEquals(0, AppListParser.parseApps("[{\"name\":").size());
    }
}
