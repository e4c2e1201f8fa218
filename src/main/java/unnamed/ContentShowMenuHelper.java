/*
 * Hands a new Menu to the content view and reloads it, passing true only when the view's OrgURL is
 * not empty.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client2407215.view.ContentShowView;

public class ContentShowMenuHelper {
    public final ContentShowView contentView;

    public ContentShowMenuHelper(ContentShowView contentView) {
        this.contentView = contentView;
    }

    public void refreshMenu(Menu menu) {
        this.contentView.mMenu = menu;
        this.contentView.reloadMenu(!this.contentView.OrgURL.equals(""));
    }
}
