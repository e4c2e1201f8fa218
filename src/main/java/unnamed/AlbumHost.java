package unnamed;

import cn.ralrotra.client2407215.view.WeShopAlbumView;

/** Hands the picture picker to its camera button. */
public final class AlbumHost {
	final WeShopAlbumView albumView;

	public AlbumHost(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}
}
