/*
 * A refresh callback that reloads the module page view through ModulePageView.reload when a
 * refresh is requested.
 */
package unnamed;

import cn.ralrotra.client2407215.view.ModulePageView;

public final class ModulePageReloadListener implements RefreshableCallback {
    private ModulePageView view;

    public ModulePageReloadListener(ModulePageView modulePageView) {
        this.view = modulePageView;
    }

    @Override
    public final void onRefresh() {
        ModulePageView.reload(this.view);
    }
}
