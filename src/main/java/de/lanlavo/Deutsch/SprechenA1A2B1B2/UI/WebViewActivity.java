/*
 * Plays one story. It shows the story's HTML in a WebView, loads a banner ad, and plays the
 * story's audio with a play/pause button and a seek bar. onCreate reads the Story from the "story"
 * extra; if that fails, it returns to MainActivity. A Handler loop copies the player position into
 * the seek bar every 10 ms. Dragging the bar halts that loop, seeks the player on release, and
 * then restarts the loop. onPause stops the player and prepares it again, and onDestroy ends the
 * loop and releases the player.
 */
package de.lanlavo.Deutsch.SprechenA1A2B1B2.UI;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import app.ProgressCalculator;
import app.model.Story;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import de.lanlavo.Deutsch.SprechenA1A2B1B2.R;

import java.io.IOException;

public class WebViewActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    private AdView adView;
   WebView webView;
   Story story;
   MediaPlayer mediaPlayer;
   ImageView playButton;
   SeekBar seekBar;
   /**
    * Mirrors whether mediaPlayer is playing. The play button, onCompletion and onPause keep it in
    * sync.
    */
   boolean playing = false;
    ProgressCalculator progressCalculator;

    /**
     * The Handler is created on the thread that constructs the activity, the main thread, so
     * progressUpdater runs where it may update the seek bar.
     */
    private Handler handler = new Handler();
    public void startProgressUpdates(){

        // The first tick comes 100 ms after this call. Each tick then reposts itself 10 ms later,
        // so the loop runs until removeCallbacks stops it.
        handler.postDelayed(progressUpdater, 100);
    }
    private Runnable progressUpdater = new Runnable() {
        public void run() {
            long totalDuration = mediaPlayer.getDuration();
            long currentDuration = mediaPlayer.getCurrentPosition();
            // ProgressCalculator turns the position and duration, in ms, into the bar's value. The
            // loop also runs while paused, which keeps the bar where the player stopped.
            int progress = progressCalculator.getProgressPercentage(currentDuration,totalDuration);
            seekBar.setProgress(progress);

            handler.postDelayed(this, 10);

        }
    };


    public void ReturnHome(View view){
        // Calls the inherited back handling directly, which closes this screen just like the back
        // key.
        super.onBackPressed();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playing = false;
        playButton.setImageResource(R.drawable.play);
        // Rewinds so the next tap on play starts the story from the beginning; the seek bar
        // follows on the next tick.
        mediaPlayer.seekTo(0);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        getSupportActionBar().setTitle(R.string.app_name);

        playButton = findViewById(R.id.player_control_button);


        String html = "";
        try{
            // A missing extra or a null story throws here. The catch then goes to MainActivity and
            // finishes before any player or progress loop exists.
            story = (Story) getIntent().getExtras().get("story");
            html = story.getContent();
        }catch (Exception e){
            Toast.makeText(WebViewActivity.this,"Loading faild",Toast.LENGTH_SHORT).show();
            startActivity(new Intent(WebViewActivity.this, MainActivity.class));
            finish();
            return;
        }

            webView = findViewById(R.id.webview);


        webView.loadData(html, "text/html", "UTF-8");

        progressCalculator = new ProgressCalculator();
        // MediaPlayer.create returns a player that is already prepared, so the first start needs
        // no prepare call.
        mediaPlayer = MediaPlayer.create(this, story.getAudio());
        mediaPlayer.setOnCompletionListener(this);

        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
        // The loop starts before play is pressed, so the bar shows position 0 from the first tick.
        startProgressUpdates();
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int res = R.drawable.play;
                // A tap pauses when playing and starts otherwise. The icon set afterwards shows
                // what the next tap will do: play after a pause, pause after a start.
                if(playing){
                    playing = false;
                    mediaPlayer.pause();
                }
                else{
                    playing = true;
                    mediaPlayer.start();
                    res = R.drawable.pause;
                }

                playButton.setImageResource(res);

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops playback rather than pausing it, so play after returning starts
        // the audio from the beginning.
        mediaPlayer.stop();
        playing = false;
        playButton.setImageResource(R.drawable.play);
        // A stopped player has to be prepared again before play can start it.
        try {
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callbacks ends the 10 ms loop, which would otherwise keep reading the
        // player after it is released.
        handler.removeCallbacks(progressUpdater);
        // Null when onCreate finished early for a missing story.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Required by the listener interface. User drags are handled once, in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Halts the loop while the thumb is held, so the loop does not pull the bar back to the
        // player's position mid-drag.
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Removing first means the startProgressUpdates call below leaves exactly one loop
        // running, even if a tick was posted after the touch began.
        handler.removeCallbacks(progressUpdater);
        int totalDuration = mediaPlayer.getDuration();
        // progressToTimer maps the bar's progress and the total duration to the position, in ms,
        // passed to seekTo.
        int currentDuration = progressCalculator.progressToTimer(seekBar.getProgress(), totalDuration);
        mediaPlayer.seekTo(currentDuration);
        startProgressUpdates();
    }
}
