/*
 * Holds one payment choice for PaylistActivity: its display label and the pay type that picks its
 * icon and click handling.
 */
package unnamed;

import cn.ralrotra.client2407215.PaylistActivity;

public final class PaylistOption {
	String label;
	int payType;
	
	public PaylistOption(PaylistActivity paylistActivity, String label, int paytype){
		this.label = label;
				payType = paytype;
	}
}
