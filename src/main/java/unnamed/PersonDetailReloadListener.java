/*
 * A refresh callback that calls PersonDetailPageView.restoreContent with the view's context when a
 * refresh is requested.
 */
package unnamed;

import cn.ralrotra.client2407215.view.PersonDetailPageView;

public final class PersonDetailReloadListener implements RefreshableCallback {
    private PersonDetailPageView view;

    public PersonDetailReloadListener(PersonDetailPageView personDetailPageView) {
        this.view = personDetailPageView;
    }

    @Override
    public final void onRefresh() {
        PersonDetailPageView.restoreContent(this.view, PersonDetailPageView.getContext(this.view));
    }
}
