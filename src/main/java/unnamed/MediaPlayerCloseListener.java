/*
 * Any click on its view finishes the media player activity, and the listener keeps only that
 * activity reference.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.MediaPlayerActivity;

/**
 * 播放器关闭按钮点击事件监听器
 * 
 * 
 */
public final class MediaPlayerCloseListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public MediaPlayerCloseListener(MediaPlayerActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
