/*
 * Loads the person detail in the background for the view's stored person data and keeps the result
 * on the view. A loading flag makes overlapping runs return at once. A failed status is handed to
 * PersonDetailResultPoster and a thrown exception to PersonDetailErrorDialog, both posted to the
 * view's handler.
 */
package unnamed;

import cn.ralrotra.client2407215.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {
    final PersonDetailPageView view;

    public PersonDetailLoader(PersonDetailPageView personDetailPageView) {
        this.view = personDetailPageView;
    }

    @Override
    public final void run() {
        if (!PersonDetailPageView.isLoading(this.view)) {
            // The flag is set before the try block, so it is already set if the call below throws.
            // The catch clears it again so that a retry can run.
            PersonDetailPageView.setLoading(this.view, true);
            ApiClient.log("ZhuiDebug", "StartLoadingHtml");
            try {
                // zid, actionId and actionParam come from the view's person data, which must
                // already be set before this runs.
                PersonDetailPageView.setResult(this.view, ApiClient.loadDetail(PersonDetailPageView.getContext(this.view), PersonDetailPageView.getPersonData(this.view).zid, PersonDetailPageView.getPersonData(this.view).actionId, "", PersonDetailPageView.getPersonData(this.view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getPersonData(this.view), true));
                ApiClient.log("ZhuiDebug", "EndLoadingHtml");
                // A failed status is posted and the loading flag is not cleared here. On success
                // the returned content is shown, then the flag clears and the dialog is dismissed.
                if (!PersonDetailPageView.getLoadResult(this.view).loadResult.success) {
                    PersonDetailPageView.getHandler(this.view).post(new PersonDetailResultPoster(this, PersonDetailPageView.getLoadResult(this.view).loadResult));
                    return;
                }
                PersonDetailPageView.showContent(this.view, PersonDetailPageView.getContext(this.view), PersonDetailPageView.getLoadResult(this.view).detail.html);
                PersonDetailPageView.setLoading(this.view, false);
                PersonDetailPageView.getLoadingDialog(this.view).dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                PersonDetailPageView.setLoading(this.view, false);
                PersonDetailPageView.getLoadingDialog(this.view).dismiss();
                PersonDetailPageView.getHandler(this.view).post(new PersonDetailErrorDialog(this, e));
            }
        }
    }
}
