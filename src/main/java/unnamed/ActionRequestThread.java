/*
 * Sends one action request to the server on its own thread and hands the parsed reply back through
 * ActionLauncher.handler. With no upload files it makes a plain request with every parameter in
 * the URL. With files it uploads them and sends the same parameters as a separate query string.
 * The number of items in the reply picks the follow-up runnable, and the loading dialog is
 * dismissed once the work ends.
 */
package unnamed;

import android.app.Activity;

public final class ActionRequestThread extends Thread {
    /**
     * Files to upload; null selects the plain request path in run().
     */
    private UploadFile[] params;
    final Activity activity;
    final ActionItem actionInfo;
    private String extra;
    final InnerItem handler;
    private LoadingDialog dialog;

    public ActionRequestThread(UploadFile[] takeuploaditem, Activity activity, ActionItem actionInfo, String extra, InnerItem handler, LoadingDialog dialog) {
        this.params = takeuploaditem;
        this.activity = activity;
        this.actionInfo = actionInfo;
        this.extra = extra;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            ReportInfo info;
            if (this.params == null) {
                int zid = this.actionInfo.zid;
                int actionId = this.actionInfo.actionId;
                String sourceId = this.actionInfo.sourceId;
                // This text is appended as is, with no separator, after the other query
                // parameters.
                String suffix = this.actionInfo.actionParam + this.extra;
                String URL = ApiUrls.getBaseUrl(this.activity, "") + "/action/Result." + ApiUrls.extension + "?ActionID=" + actionId + "&ZID=" + zid + ApiUrls.getCommonParams(this.activity);
                if (sourceId != null) {
                    URL = URL + "&SourceID=" + sourceId;
                }
                if (suffix != null) {
                    URL = URL + suffix;
                }
                info = new ReportInfo(HttpClient.request(this.activity, URL, 0, false, true));
            } else {
                int zid = this.actionInfo.zid;
                int actionId = this.actionInfo.actionId;
                String sourceId = this.actionInfo.sourceId;
                String suffix = this.actionInfo.actionParam + this.extra;
                UploadFile[] files = this.params;
                // Unlike the plain path, the base address and the query are passed to upload
                // separately.
                String URL = ApiUrls.getBaseUrl(this.activity, "") + "/action/Result." + ApiUrls.extension;
                String query = "ActionID=" + actionId + "&ZID=" + zid + ApiUrls.getCommonParams(this.activity);
                if (sourceId != null) {
                    query = query + "&SourceID=" + sourceId;
                }
                if (suffix != null) {
                    query = query + suffix;
                }
                info = new ReportInfo(HttpClient.upload(this.activity, URL, query, files));
            }
            // Two or more items go to a report runnable, and exactly one item is cast to
            // ActionItem and launched directly. Zero items take the empty-result path. All three
            // are posted to the handler rather than run on this thread.
            if (info.items.size() > 1) {
                ActionLauncher.handler.post(new ReportRunnable(this, info));
            } else if (info.items.size() == 1) {
                ActionItem menu = (ActionItem) info.items.get(0);
                ActionLauncher.handler.post(new ResultActionLaunchRunnable(this, menu));
            } else {
                ActionLauncher.handler.post(new EmptyResultRunnable(this, info));
            }
        } catch (Exception e) {
            this.dialog.dismiss();
            ActionLauncher.showError(this.activity, e.getMessage(), null);
        }
        this.dialog.dismiss();
    }
}
