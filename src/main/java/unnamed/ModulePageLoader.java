package unnamed;

import cn.ralrotra.client2407215.view.ModulePageView;

/**
 * Loads module page data off the UI thread. The loading flag keeps overlapping runs from fetching
 * twice.
 */
public final class ModulePageLoader implements Runnable {
    final ModulePageView view;

    public ModulePageLoader(ModulePageView modulePageView) {
        this.view = modulePageView;
    }

    @Override
    public final void run() {
        try {
            if (!ModulePageView.isLoading(this.view)) {
                ModulePageView.setLoading(this.view, true);
                ModulePageView.setResult(this.view, ApiClient.loadModulePage(ModulePageView.getContext(this.view), ModulePageView.getModuleId(this.view), ModulePageView.getModuleParams(this.view)));
                // A successful result is posted to the handler. A failed one shows the returned
                // content directly and dismisses the dialog.
                if (!ModulePageView.getModuleData(this.view).result.failed) {
                    ModulePageView.getHandler(this.view).post(new ModulePageResultPoster(this, ModulePageView.getModuleData(this.view).result));
                    return;
                }
                ModulePageView.showLoadedContent(this.view);
                ModulePageView.getLoadingDialog(this.view).dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ModulePageView.setLoading(this.view, false);
            ModulePageView.getLoadingDialog(this.view).dismiss();
            ModulePageView.getUiHandler(this.view).post(new ModulePageErrorDialog(this, e));
        }
    }
}
