/*
 * A refresh callback that, like ModulePageReloadListener, reloads the module page view through
 * ModulePageView.reload.
 */
package unnamed;

import cn.ralrotra.client2407215.view.ModulePageView;

public final class ModulePageRetryListener implements RefreshableCallback {
    private ModulePageView view;

    public ModulePageRetryListener(ModulePageView modulePageView) {
        this.view = modulePageView;
    }

    @Override
    public final void onRefresh() {
        ModulePageView.reload(this.view);
    }
}
