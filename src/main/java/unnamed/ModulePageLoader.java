/*
 * Fetches the module page in the background for the view's id and params and stores the result on
 * the view. The loading flag keeps a second run from fetching while one is in progress. On any
 * exception it clears the flag, dismisses the loading dialog and posts ModulePageErrorDialog to
 * the view's handler.
 */
package unnamed;

import cn.ralrotra.client2407215.view.ModulePageView;

public final class ModulePageLoader implements Runnable {
    final ModulePageView view;

    public ModulePageLoader(ModulePageView modulePageView) {
        this.view = modulePageView;
    }

    @Override
    public final void run() {
        try {
            if (!ModulePageView.isLoading(this.view)) {
                // Neither the success path nor the failed-status path clears this flag here. In
                // these files, ModulePageContentUpdater and ModulePageWebViewClient clear it.
                ModulePageView.setLoading(this.view, true);
                ModulePageView.setResult(this.view, ApiClient.fetchModulePage(ModulePageView.getContext(this.view), ModulePageView.getModuleId(this.view), ModulePageView.getModuleParams(this.view)));
                // A failed status is posted to the handler. A successful one shows the returned
                // content and dismisses the dialog.
                if (!ModulePageView.getModuleData(this.view).status.success) {
                    ModulePageView.getHandler(this.view).post(new ModulePageResultPoster(this, ModulePageView.getModuleData(this.view).status));
                    return;
                }
                ModulePageView.showLoadedContent(this.view);
                ModulePageView.getLoadingDialog(this.view).dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ModulePageView.setLoading(this.view, false);
            ModulePageView.getLoadingDialog(this.view).dismiss();
            ModulePageView.getHandler(this.view).post(new ModulePageErrorDialog(this, e));
        }
    }
}
