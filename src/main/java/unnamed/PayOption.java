/*
 * Holds one payment choice: the label shown in the list and the pay type that selects its icon and
 * click handling.
 */
package unnamed;

import cn.ralrotra.client2407215.WeShopPayActivity;

public final class PayOption {
	String label;
	int payType;
	
	public PayOption(WeShopPayActivity wePayActivity, String label, int paytype){
		this.label = label;
				payType = paytype;
	}
}
