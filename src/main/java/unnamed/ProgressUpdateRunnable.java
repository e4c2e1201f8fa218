/*
 * While the player is playing, shows its position and duration in the time label and moves the
 * seek bar to match. When the player is paused or stopped, nothing changes.
 */
package unnamed;

import cn.ralrotra.client2407215.MediaPlayerActivity;

final class ProgressUpdateRunnable implements Runnable {
    private ProgressTimerTask timerTask;

    ProgressUpdateRunnable(ProgressTimerTask task) {
        timerTask = task;
    }

    public void run() {
        // 设置进度条
        if (MediaPlayerActivity.getPlayer(timerTask.preparedListener.activity).isPlaying()) {
            // Holding the position as a float makes position / duration a fractional ratio. For
            // example, 30000 of 120000 ms on a bar with max 1000 gives progress 250.
            float position = MediaPlayerActivity.getPlayer(timerTask.preparedListener.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(timerTask.preparedListener.activity).getDuration();
            MediaPlayerActivity.getCurTime(timerTask.preparedListener.activity).setText(MediaPlayerActivity
                    .formatTime((int) position) + " / " + MediaPlayerActivity.formatTime(duration));
            MediaPlayerActivity.getSeekBar(timerTask.preparedListener.activity).setProgress((int) (position / duration
                    * MediaPlayerActivity.getSeekBar(timerTask.preparedListener.activity).getMax()));
        }
    }
}
