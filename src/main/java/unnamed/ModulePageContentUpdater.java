/*
 * Switches the module page between web and image display using the stored module data, then
 * refreshes the view. A non-empty html string is loaded into the web view with the image hidden.
 * Otherwise the image view is shown, coloured and loaded, the item handler gets the data, and the
 * loading flag is cleared.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.ModulePageView;

public final class ModulePageContentUpdater implements Runnable {
    private ModulePageView view;

    public ModulePageContentUpdater(ModulePageView modulePageView) {
        this.view = modulePageView;
    }

    @Override
    public final void run() {
        if (!ModulePageView.getModuleData(this.view).html.equals("")) {
            ModulePageView.getImageView(this.view).setVisibility(View.GONE);
            ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
            // The loading flag stays set in this branch; ModulePageWebViewClient clears it when
            // the page finishes.
            ModulePageView.getWebView(this.view).loadDataWithBaseURL(ApiUrls.getBaseUrl(ModulePageView.getContext(this.view), ""), ModulePageView.getModuleData(this.view).html, "text/html", "utf-8", "");
        } else {
            ModulePageView.getWebView(this.view).setVisibility(View.GONE);
            ModulePageView.getImageView(this.view).setVisibility(View.VISIBLE);
            // A background colour of 0 leaves the image view's background as it is.
            if (ModulePageView.getModuleData(this.view).backgroundColor != 0) {
                ModulePageView.getImageView(this.view).setBackgroundColor(ModulePageView.getModuleData(this.view).backgroundColor);
            }
            if (ModulePageView.getModuleData(this.view).imageUrl != null && !ModulePageView.getModuleData(this.view).imageUrl.equals("")) {
                ModulePageView.getContext(this.view).imageLoader.loadImage(ModulePageView.getContext(this.view), ModulePageView.getModuleData(this.view).imageUrl, ModulePageView.getImageView(this.view), null, 0, 0, null, 0);
            }
            ModulePageView.getItemHandler(this.view).applyData(ModulePageView.getModuleData(this.view), ModulePageView.getContext(this.view));
            ModulePageView.setLoading(this.view, false);
        }
        ModulePageView.refresh(this.view);
    }
}
