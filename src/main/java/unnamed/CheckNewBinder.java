package unnamed;

import android.os.Binder;

import cn.ralrotra.client2407215.CheckNewService;

/**
 * What a client bound to the new-content service gets: the service itself.
 */
public class CheckNewBinder extends Binder {
	private CheckNewService service;

	public CheckNewBinder(CheckNewService service) {
		this.service = service;
	}

	public CheckNewService getService() {
		return service;
	}
}
