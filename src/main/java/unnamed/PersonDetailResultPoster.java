/*
 * Posted by PersonDetailLoader when the load status reports failure. On the handler's thread, it
 * passes that status to the view's showResult.
 */
package unnamed;

import cn.ralrotra.client2407215.view.PersonDetailPageView;

final class PersonDetailResultPoster implements Runnable {
    private PersonDetailLoader loader;
    private LoadResult result;

    PersonDetailResultPoster(PersonDetailLoader personDetailLoader, LoadResult loadResult) {
        this.loader = personDetailLoader;
        this.result = loadResult;
    }

    @Override
    public final void run() {
        this.loader.view.showResult(PersonDetailPageView.getContext(this.loader.view), this.result);
    }
}
