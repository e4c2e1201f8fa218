/*
 * Handler that passes every message on to the base Handler. Its implicit no-argument super call
 * binds it to the looper of the thread that creates it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2407215.view.CListGalleryView;

public final class GalleryHandler extends Handler {
    /** 构造函数 */
    public GalleryHandler(CListGalleryView galleryView) {
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
