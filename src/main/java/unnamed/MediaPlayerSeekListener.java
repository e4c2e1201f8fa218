package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2407215.MediaPlayerActivity;

/**
 * Seeks the activity's player when the user drags the seek bar. Programmatic updates, such as
 * those from ProgressUpdateRunnable, arrive with fromUser false and are ignored.
 */
public final class MediaPlayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;

    public MediaPlayerSeekListener(MediaPlayerActivity activity) {
        super();
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Maps bar progress to milliseconds by proportion. For example, with max 100 and a
            // duration of 200000 ms, progress 25 seeks to 50000.
            MediaPlayerActivity.getPlayer(activity).seekTo((int) (progress * 1.0 / seekBar.getMax()
                    * MediaPlayerActivity.getPlayer(activity).getDuration()));
            seekBar.setProgress(progress);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
