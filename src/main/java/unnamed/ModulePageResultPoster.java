/*
 * Posted by ModulePageLoader when the fetched status reports failure. On the handler's thread, it
 * passes that status to the view's showResult together with the view's context.
 */
package unnamed;

import cn.ralrotra.client2407215.view.ModulePageView;

final class ModulePageResultPoster implements Runnable {
    private ModulePageLoader loader;
    private LoadResult result;

    ModulePageResultPoster(ModulePageLoader modulePageLoader, LoadResult loadResult) {
        this.loader = modulePageLoader;
        this.result = loadResult;
    }

    @Override
    public final void run() {
        this.loader.view.showResult(ModulePageView.getContext(this.loader.view), this.result);
    }
}
