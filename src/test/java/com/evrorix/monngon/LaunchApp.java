/*
 * A runner rather than an assertion test: it asks the package manager for the launcher intent of
 * the app's own package, builds whatever activity class that names through Robolectric, and prints
 * its class and title, the latest toast if there is one, and the title of every tile in the home
 * grid. It expects the launcher activity's layout to contain gridviewCategory.
 */
package com.evrorix.monngon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app: launches the manifest's launcher activity in Robolectric, lets its loading task
 * finish and prints the home screen's tiles. Run it with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp
{
    @Test
    public void launch() throws Exception
    {
        // Background tasks run inline, so the data is loaded when setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so a different launcher activity is started without editing
        // this test.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();

        System.out.println("Started " + activity.getClass().getName() + ": " + activity.getTitle());
        // MainTest shows a toast like this appears when no network is reported.
        if (ShadowToast.getTextOfLatestToast() != null)
        {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        GridView grid = (GridView) activity.findViewById(R.id.gridviewCategory);
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
        {
            // A null convertView makes the adapter build a fresh row for each tile.
            TextView title = (TextView) grid.getAdapter().getView(i, null, grid)
                    .findViewById(R.id.titleItemCategory);
            System.out.println("[" + title.getText() + "]");
        }
    }
}
