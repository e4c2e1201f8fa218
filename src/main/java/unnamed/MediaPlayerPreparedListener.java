/*
 * Once the player is prepared, it hides the loading view, shows the current-time view, sets the
 * title text and starts playback. It then schedules ProgressTimerTask on the activity's executor
 * at a fixed rate, with the first run one second later.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client2407215.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * 播放准备完成事件监听器
 * 
 * 
 */
public final class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Package-visible so ProgressTimerTask and ProgressUpdateRunnable can reach the activity.
     */
    final MediaPlayerActivity activity;

    public MediaPlayerPreparedListener(MediaPlayerActivity activity) {
        super();
        this.activity = activity;
    }

    public void onPrepared(MediaPlayer player) {
        MediaPlayerActivity.getLoading(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getCurTime(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(activity).setText("film");
        player.start();
        // 启动定时器，每秒刷新进度
        MediaPlayerActivity.getTimer(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000, 1000,
                TimeUnit.MILLISECONDS);
    }
}
