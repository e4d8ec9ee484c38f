/*
 * Robolectric tests of the Contact screen. Each test first replaces the AsyncTask executor with
 * one that runs tasks inline, so the data load and its onPostExecute have finished by the time
 * setup() returns. The first test reaches Contact through the guide tile, checks text sizing and
 * exercises its three buttons; the second opens Contact directly and checks that it loads the
 * shared data itself.
 */
package com.evrorix.monngon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.widget.TextView;

import com.evrorix.adapter.ApplicationData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ContactTest
{
    @Before
    public void runTasksInline()
    {
        // Without this, the checks on the dismissed dialog and the loaded data could run before
        // the task has.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void guideTileOpensContactWhoseButtonsMailOpenTheStoreAndGoBack()
    {
        Intent intent = MainTest.tapTile("Hướng dẫn");
        assertEquals(Contact.class.getName(), intent.getComponent().getClassName());
        Contact contact = Robolectric.buildActivity(Contact.class, intent).setup().get();

        // Expected size is the app's base text size plus 2, in sp, converted to pixels; e.g. a
        // base of 16 at density 1 and font scale 1 gives 18 px.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                ((ApplicationData) contact.getApplication()).getTextSize() + 2,
                contact.getResources().getDisplayMetrics());
        TextView email = (TextView) contact.findViewById(R.id.email);
        assertEquals(size, ((TextView) contact.findViewById(R.id.title)).getTextSize(), 0.01);
        assertEquals(size, email.getTextSize(), 0.01);

        email.performClick();
        // getNextStartedActivity pops the recorded intent, so the next call below sees only the
        // store intent.
        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + email.getText(), mail.getDataString());

        contact.findViewById(R.id.imv_more).performClick();
        Intent store = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.evrorix.monngon", store.getDataString());

        contact.findViewById(R.id.imv_back).performClick();
        // isFinishing turns true as soon as finish() is called, before the activity is destroyed.
        assertTrue(contact.isFinishing());
    }

    @Test
    public void contactOpenedBeforeTheDataLoadsItFirst()
    {
        Contact contact = Robolectric.buildActivity(Contact.class).setup().get();

        // A created but dismissed dialog shows the loading task reached onPostExecute.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((ApplicationData) contact.getApplication()).getTextSize() > 0);
        assertTrue(contact.findViewById(R.id.email).hasOnClickListeners());
    }
}
