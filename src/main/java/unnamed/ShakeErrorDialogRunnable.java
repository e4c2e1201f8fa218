/*
 * Shows the shake load-error dialog on the thread whose handler runs it. It has only a close
 * button, handled by ShakeCancelListener, and failures to show it are only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.CShakeView;

/**
 * <p>失败对话框回调。</p>
 * 
 */
public final class ShakeErrorDialogRunnable implements Runnable {
    public ShakeErrorDialogRunnable(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CShakeView.getActivity(shakeView)).setIcon(
                R.drawable.dialog_icon).setTitle(R.string.AppName)
                .setMessage(R.string.load_error_content_retry_shake).setNegativeButton(
                    R.string.common_dialog_close, new ShakeCancelListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-visible so ShakeCancelListener can reach the shake view.
     */
    final CShakeView shakeView;
}
