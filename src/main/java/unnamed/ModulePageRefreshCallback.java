/*
 * On resume, asks the module page view to refresh itself through ModulePageView.refresh.
 */
package unnamed;

import cn.ralrotra.client2407215.view.ModulePageView;

public final class ModulePageRefreshCallback implements ModuleCallback {
    private ModulePageView view;

    public ModulePageRefreshCallback(ModulePageView modulePageView) {
        this.view = modulePageView;
    }

    @Override
    public final void onResume() {
        ModulePageView.refresh(this.view);
    }
}
