package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2407215.view.ModulePageView;

/**
 * Intercepts web view downloads and asks the user first. Only the confirm listener receives the
 * download URL.
 */
public final class ModulePageDownloadListener implements DownloadListener {
    final ModulePageView view;

    public ModulePageDownloadListener(ModulePageView modulePageView) {
        this.view = modulePageView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(ModulePageView.getContext(this.view)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new ModulePageDownloadConfirmListener(this, url)).setNegativeButton(2131165222, new ModulePageDownloadCancelListener(this)).show();
    }
}
