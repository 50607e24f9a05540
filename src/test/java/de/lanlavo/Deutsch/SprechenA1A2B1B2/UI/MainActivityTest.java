/*
 * Tests MainActivity under Robolectric: start builds and resumes it and then idles the main
 * looper, so tasks it posts, such as dialogs opened from callbacks, have run before any check. The
 * @Before step clears android-rate's static instance so that each test's launch count starts with
 * its own Application. The tests cover the chapter list, the exit dialog, the consent form and the
 * rate dialog.
 */
package de.lanlavo.Deutsch.SprechenA1A2B1B2.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import de.lanlavo.Deutsch.SprechenA1A2B1B2.R;

import hotchemi.android.rate.AppRate;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** android-rate keeps the first test's Application in a static; each test has its own. */
    @Before
    public void forgetRateSingleton() throws Exception {
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // The null target sets the static field, so the next AppRate.with call starts over with
        // this test's Application.
        singleton.set(null, null);
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAppNameAndFiveChaptersOnEveryStart() {
        // Started twice so the second screen shows whether the chapters are listed again as five,
        // not added to those of the first start.
        start();
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        RecyclerView rows = activity.findViewById(R.id.recycler_category);
        assertEquals(5, rows.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals("Kapitel " + (i + 1), ((TextView) rows.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void backAsksToExitAndNoClosesTheDialog() {
        MainActivity activity = start();
        activity.onBackPressed();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Exit Application?", title.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // An AlertDialog button click dismisses the dialog through a message on the main looper,
        // so idle() must run before isShowing is checked.
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void consentFormShowsUntilAChoiceIsStored() {
        start();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertTrue(shadowOf(form).getMessage().toString().contains("privacy"));
        // The negative button is the non-personalised choice, later found stored as
        // NON_PERSONALIZED in the "consent" preferences.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(form.isShowing());

        start();
        // The same dialog still being the latest shows that the second start, with a choice
        // stored, opened no new consent form.
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("NON_PERSONALIZED", RuntimeEnvironment.getApplication()
                .getSharedPreferences("consent", Context.MODE_PRIVATE).getString("consent_status", null));
    }

    @Test
    public void rateDialogShowsOnTheThirdStart() {
        // Storing a choice first keeps the consent form from opening, so the latest AlertDialog
        // can only be the rate dialog: two starts give none, the third shows it.
        com.google.ads.consent.ConsentInformation.getInstance(RuntimeEnvironment.getApplication())
                .setConsentStatus(com.google.ads.consent.ConsentStatus.PERSONALIZED);
        start();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        start();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertEquals("Rate this app", shadowOf(rate).getTitle().toString());
    }
}
