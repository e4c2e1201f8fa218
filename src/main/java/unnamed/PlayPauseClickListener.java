/*
 * Toggles playback on each click based on whether the player is playing. The switcher image shows
 * the action the next click will take: the play image after pausing, the pause image after
 * starting.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.MediaPlayerActivity;
import cn.ralrotra.client2407215.R;

/**
 * 播放器播放/暂停按钮点击事件监听器
 * 
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
            MediaPlayerActivity.getSwitcher(activity).setImageResource(R.drawable.btn_play_selector);
            MediaPlayerActivity.getPlayer(activity).pause();
        } else {
            MediaPlayerActivity.getSwitcher(activity).setImageResource(R.drawable.btn_pause_selector);
            MediaPlayerActivity.getPlayer(activity).start();
        }
    }
}
