/*
 * Plays the stream at "MediaUrl" with a MediaPlayer prepared asynchronously. onCreate wires the
 * play/pause switch, seek bar and close button to listeners that receive the activity, and the
 * prepared listener takes over once the source is ready. Those listeners reach the private player,
 * views, one-thread timer and main-thread handler through the static getters. onDestroy stops the
 * timer before releasing the player, and formatTime renders positions for the time label.
 */
package cn.ralrotra.client2407215;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaPlayerCloseListener;
import unnamed.MediaPlayerPreparedListener;
import unnamed.MediaPlayerSeekListener;
import unnamed.PlayPauseClickListener;

/**
 * Plays the media of the extra "MediaUrl": loading until it is ready, then play and pause, the
 * time and a seek bar that follow it every second.
 */
public class MediaPlayerActivity extends Activity {
	private MediaPlayer player;
	private ImageView switcher;
	private SeekBar seekBar;
	private TextView curTime;
	private TextView titleView;
	private View loading;
	/**
	 * One worker thread for scheduled work; its tasks do not run on the UI thread.
	 */
	private ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Created with the activity on the main thread, so anything posted to it runs on the UI
	 * thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mediaplayer);
		MyApplication.instance.addActivity(this);
		switcher = (ImageView) findViewById(R.id.player_switch);
		seekBar = (SeekBar) findViewById(R.id.player_seek);
		curTime = (TextView) findViewById(R.id.player_time);
		titleView = (TextView) findViewById(R.id.player_title);
		loading = findViewById(R.id.player_loading);
		switcher.setOnClickListener(new PlayPauseClickListener(this));
		seekBar.setOnSeekBarChangeListener(new MediaPlayerSeekListener(this));
		findViewById(R.id.player_close).setOnClickListener(new MediaPlayerCloseListener(this));
		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPlayerPreparedListener(this));
		try {
			player.setDataSource(getIntent().getStringExtra("MediaUrl"));
			// prepareAsync returns at once; readiness arrives through the prepared listener, and
			// nothing here starts playback.
			player.prepareAsync();
		} catch (Exception e) {
			// A failure while setting the source only shows the toast; the activity stays open
			// with the player unprepared.
			Toast.makeText(this, R.string.err_connectionfail, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// The timer is stopped first so no further scheduled runs start against the player once it
		// is released.
		timer.shutdownNow();
		player.release();
		super.onDestroy();
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity a) {
		return a.player;
	}

	public static ImageView getSwitcher(MediaPlayerActivity a) {
		return a.switcher;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity a) {
		return a.seekBar;
	}

	public static TextView getCurTime(MediaPlayerActivity a) {
		return a.curTime;
	}

	public static TextView getTitleView(MediaPlayerActivity a) {
		return a.titleView;
	}

	public static View getLoading(MediaPlayerActivity a) {
		return a.loading;
	}

	public static ScheduledExecutorService getTimer(MediaPlayerActivity a) {
		return a.timer;
	}

	public static Handler getHandler(MediaPlayerActivity a) {
		return a.handler;
	}

	/** Milliseconds as "mm:ss". */
	public static String formatTime(int ms) {
		// Leftover milliseconds are dropped: 125000 ms gives 125 s and "02:05". Minutes of 100 or
		// more print with three digits, e.g. 6000000 gives "100:00".
		int seconds = ms / 1000;
		return (seconds / 60 < 10 ? "0" : "") + seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
	}
}
