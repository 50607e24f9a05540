/*
 * Drives ListActivity under Robolectric the way a user reaches it: MainActivityTest.start opens
 * the chapter list, tapRow clicks a row and returns the Intent that click started, and openChapter
 * builds ListActivity from that Intent. The tests compare the listed story titles, follow a story
 * tap to WebViewActivity, and cover a missing "pos" extra and an emptied MainActivity.chapters.
 */
package de.lanlavo.Deutsch.SprechenA1A2B1B2.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.model.Story;

import de.lanlavo.Deutsch.SprechenA1A2B1B2.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    /**
     * getChildAt counts only the RecyclerView's laid-out children, so row must be on screen; the
     * result is null when the click started nothing, and reading it takes it off the list of
     * started activities.
     */
    static Intent tapRow(Activity activity, int recycler, int row) {
        ((RecyclerView) activity.findViewById(recycler)).getChildAt(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static ListActivity openChapter(int row) {
        Intent intent = tapRow(MainActivityTest.start(), R.id.recycler_category, row);
        assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
        // A missing "pos" gives -1, which no row index equals.
        assertEquals(row, intent.getIntExtra("pos", -1));
        return Robolectric.buildActivity(ListActivity.class, intent).setup().get();
    }

    static void assertRows(Activity activity, String... titles) {
        RecyclerView rows = activity.findViewById(R.id.recycler_items);
        // Comparing the count first fails a list with extra or missing rows before any title is
        // read.
        assertEquals(titles.length, rows.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) rows.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void tapOnAChapterListsItsStoriesAndBackClosesIt() {
        ListActivity list = openChapter(2);
        assertRows(list, "Länder", "Landschaften", "Leben", "Medien", "Öffentliche Einrichtungen");
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void withoutPosToastsAndListsTheFirstChapter() {
        // Started so that MainActivity.chapters holds the chapters; the last test shows that with
        // it empty ListActivity goes back to MainActivity instead of listing. Without "pos" the
        // first chapter is listed, as if pos were 0.
        MainActivityTest.start();
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        assertEquals("Loading faild", ShadowToast.getTextOfLatestToast());
        assertRows(list, "Arbeit", "Beziehungen", "Digitale Welt", "Eigenschaften", "Essen und Getränke", "Freizeit");
    }

    @Test
    public void tapOnAStoryOpensIt() {
        Intent intent = tapRow(openChapter(4), R.id.recycler_items, 3);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Zu Hause", ((Story) intent.getSerializableExtra("story")).getTitle());
    }

    @Test
    public void restoredWithoutTheChaptersReturnsToThem() {
        MainActivity.chapters.clear();
        ListActivity list = Robolectric.buildActivity(ListActivity.class, new Intent().putExtra("pos", 2)).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
