/*
 * On resume, passes the view's stored load result to the hosting context's showDetail, so the
 * screen is redrawn from the result already held.
 */
package unnamed;

import cn.ralrotra.client2407215.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements ModuleCallback {
    private PersonDetailPageView view;

    public PersonDetailRefreshCallback(PersonDetailPageView personDetailPageView) {
        this.view = personDetailPageView;
    }

    @Override
    public final void onResume() {
        PersonDetailPageView.getContext(this.view).showDetail(PersonDetailPageView.getLoadResult(this.view));
    }
}
