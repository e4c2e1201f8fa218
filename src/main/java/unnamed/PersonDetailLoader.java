package unnamed;

import cn.ralrotra.client2407215.view.PersonDetailPageView;

/**
 * Fetches person detail off the UI thread. The loading flag guards against overlapping runs.
 */
public final class PersonDetailLoader implements Runnable {
    final PersonDetailPageView view;

    public PersonDetailLoader(PersonDetailPageView personDetailPageView) {
        this.view = personDetailPageView;
    }

    @Override
    public final void run() {
        if (!PersonDetailPageView.isLoading(this.view)) {
            PersonDetailPageView.setLoading(this.view, true);
            ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
            try {
                // The person data is passed both as its key fields and as the whole object.
                PersonDetailPageView.setResult(this.view, ApiClient.fetchPersonDetail(PersonDetailPageView.getContext(this.view), PersonDetailPageView.getPersonData(this.view).id, PersonDetailPageView.getPersonData(this.view).type, "", PersonDetailPageView.getPersonData(this.view).subType, 1, 0, "", "", 200, PersonDetailPageView.getPersonData(this.view), true));
                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
                // On success the result is posted and the loading flag is not cleared here. On
                // failure the returned content is shown, then the flag clears and the dialog is
                // dismissed.
                if (!PersonDetailPageView.getLoadResult(this.view).result.failed) {
                    PersonDetailPageView.getHandler(this.view).post(new PersonDetailResultPoster(this, PersonDetailPageView.getLoadResult(this.view).result));
                    return;
                }
                PersonDetailPageView.showContent(this.view, PersonDetailPageView.getContext(this.view), PersonDetailPageView.getLoadResult(this.view).data.content);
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
