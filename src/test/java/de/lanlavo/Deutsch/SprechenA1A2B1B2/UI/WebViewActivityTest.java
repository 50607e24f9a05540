/*
 * Opens WebViewActivity through the chapter list and a story tap, then checks the loaded HTML, the
 * ad view and the audio player. open keeps the Story and the ActivityController in fields, so
 * tests can compare the content and later drive pause, resume and destroy. Playback runs on
 * ShadowMediaPlayer with a 4000 ms clip, and idleFor moves it by advancing the main looper's
 * clock.
 */
package de.lanlavo.Deutsch.SprechenA1A2B1B2.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.model.Story;

import com.google.android.gms.ads.AdView;

import de.lanlavo.Deutsch.SprechenA1A2B1B2.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    Story story;
    ActivityController<WebViewActivity> controller;

    WebViewActivity open() {
        Intent intent = ListActivityTest.tapRow(ListActivityTest.openChapter(0), R.id.recycler_items, 1);
        story = (Story) intent.getSerializableExtra("story");
        // ShadowMediaPlayer plays only data sources given MediaInfo, so this URI must match the
        // one the activity builds from the story's audio id; MediaInfo(4000, 0) is a 4000 ms clip
        // prepared with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + story.getAudio()),
                new ShadowMediaPlayer.MediaInfo(4000, 0));
        controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        return controller.get();
    }

    static int image(ImageView view) {
        // Compares icons by the resource id their drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheStoryTextAndTheAdView() {
        WebViewActivity activity = open();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(story.getContent(), shadowOf(webView).getLastLoadData().data);
        // Row 1 of chapter 0 is the story "Beziehungen", so its text names it.
        assertTrue(story.getContent().contains("Beziehungen"));
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void playPausesSeeksAndRewindsAtTheEnd() {
        WebViewActivity activity = open();
        ImageView play = activity.findViewById(R.id.player_control_button);
        SeekBar seekBar = activity.findViewById(R.id.seek_bar);
        assertEquals(R.drawable.play, image(play));

        play.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, image(play));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // 1000 ms of 4000 is 25 of the bar's 100.
        assertEquals(25, seekBar.getProgress());
        play.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, image(play));

        seekBar.setProgress(50);
        // setProgress alone does not call the listener, so the end of a drag is sent by hand; 50
        // of 100 on a 4000 ms clip is 2000 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        MainActivityTest.idle();
        assertEquals(2000, activity.mediaPlayer.getCurrentPosition());

        play.performClick();
        // From 2000 ms, 2500 ms passes the 4000 ms end, after which the player must be stopped,
        // rewound to 0 and showing play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(0, activity.mediaPlayer.getCurrentPosition());
        assertEquals(R.drawable.play, image(play));
    }

    @Test
    public void homeClosesTheStory() {
        WebViewActivity activity = open();
        ViewGroup controls = (ViewGroup) activity.findViewById(R.id.player_control_button).getParent();
        // The home control is taken as the first child of the layout that holds the play button.
        controls.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playWorksAfterLeavingAndComingBackAndUpdatesEndWithTheScreen() {
        WebViewActivity activity = open();
        ImageView play = activity.findViewById(R.id.player_control_button);
        play.performClick();
        // Pausing the activity while playing must leave the play icon, and a new tap must play
        // again.
        controller.pause().resume();
        assertEquals(R.drawable.play, image(play));
        play.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Duration.ZERO means nothing is left scheduled on the main looper, so destroying the
        // screen must end its periodic updates.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void withoutAStoryToastsAndReturnsToTheChapters() {
        // Only create() runs, as the toast, the start of MainActivity and finishing are all
        // expected from it; destroy() afterwards ends the activity.
        controller = Robolectric.buildActivity(WebViewActivity.class).create();
        assertEquals("Loading faild", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }
}
