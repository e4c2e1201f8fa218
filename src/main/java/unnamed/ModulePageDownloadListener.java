/*
 * Intercepts downloads started in the module page web view and asks the user first. Confirming
 * hands the download url to ModulePageDownloadConfirmListener, and cancelling goes to
 * ModulePageDownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
    final ModulePageView view;

    public ModulePageDownloadListener(ModulePageView modulePageView) {
        this.view = modulePageView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the url is passed on; user agent, content disposition, mime type and length are not
        // used here.
        new AlertDialog.Builder(ModulePageView.getContext(this.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.AppName).setMessage(R.string.download_confirm_message).setPositiveButton(R.string.common_confirm, new ModulePageDownloadConfirmListener(this, url)).setNegativeButton(R.string.common_cancel, new ModulePageDownloadCancelListener(this)).show();
    }
}
