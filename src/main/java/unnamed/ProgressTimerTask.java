/*
 * Runs on the scheduling thread and only posts a new ProgressUpdateRunnable to the activity's
 * handler, so view updates happen on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client2407215.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
    final MediaPlayerPreparedListener preparedListener;

    ProgressTimerTask(MediaPlayerPreparedListener listener) {
        preparedListener = listener;
    }

    public void run() {
        MediaPlayerActivity.getHandler(preparedListener.activity).post(new ProgressUpdateRunnable(this));
    }
}
