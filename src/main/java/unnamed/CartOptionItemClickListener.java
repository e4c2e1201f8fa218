/*
 * Handles a pick in one option group's list dialog. It records the choice in that group's
 * CartOptionSelection, takes the old option's price out of the cart's running option amount and
 * adds the new one, refreshes the list, closes the dialog and redraws the total. A group is
 * matched by the same index in cartView.optionGroups and cartView.optionSelections.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2407215.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartOptionItemClickListener implements AdapterView.OnItemClickListener
{
	private WeShopOrderCartView cartView;
	private Dialog dialog;
	private int groupIndex;

	public CartOptionItemClickListener(WeShopOrderCartView cartView, int groupIndex, Dialog dialog)
	{
		this.cartView = cartView;
		this.groupIndex = groupIndex;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> previous, View view, int position, long id)
	{
		// An option of type 0 clears the selection (selectedId -1, selected false) instead of
		// storing its id, but below its price is still added and it is still marked checked.
		if (((CartOption) ((ArrayList) cartView.optionGroups.get(groupIndex)).get(position)).type != 0)
		{
			((CartOptionSelection) cartView.optionSelections.get(groupIndex)).selectedId = ((CartOption) ((ArrayList) cartView.optionGroups.get(groupIndex)).get(position)).id;
			((CartOptionSelection) cartView.optionSelections.get(groupIndex)).selected = true;
		}
		else
		{
			((CartOptionSelection) cartView.optionSelections.get(groupIndex)).selectedId = -1;
			((CartOptionSelection) cartView.optionSelections.get(groupIndex)).selected = false;
		}

		// Every checked option in the group has its price subtracted before all are unchecked, so
		// the group adds only the new pick's price; e.g. switching from a 5.00 option to an 8.00
		// one removes 5.00, then adds 8.00.
		for (int j = 0; j < ((ArrayList) cartView.optionGroups.get(groupIndex)).size(); j++)
		{
			if (((CartOption) ((ArrayList) cartView.optionGroups.get(groupIndex)).get(j)).checked)
				WeShopOrderCartView.removeOptionAmount(cartView, Double.parseDouble(((CartOption) ((ArrayList) cartView.optionGroups.get(groupIndex)).get(j)).price.value));

			((CartOption) ((ArrayList) cartView.optionGroups.get(groupIndex)).get(j)).checked = false;
		}

		// add new option cost to total
		WeShopOrderCartView.addOptionAmount(cartView, Double.parseDouble(((CartOption) ((ArrayList) cartView.optionGroups.get(groupIndex)).get(position)).price.value));
		((CartOption) ((ArrayList) cartView.optionGroups.get(groupIndex)).get(position)).checked = true;
		WeShopOrderCartView.getCartAdapter(cartView).notifyDataSetChanged();
		dialog.dismiss();

		// The total is price minus deductions plus fees, shown to two decimals after the prefix;
		// anything at or below zero shows as 0.00, e.g. 10 - 12 + 0 displays 0.00.
		if (WeShopOrderCartView.getPriceTotal(cartView) - WeShopOrderCartView.getDeductionTotal(cartView) + WeShopOrderCartView.getFeeTotal(cartView) > 0)
			WeShopOrderCartView.getTotalPriceView(cartView).setText(WeShopOrderCartView.getPricePrefix(cartView) + String.format("%.2f",
					WeShopOrderCartView.getPriceTotal(cartView) -
							WeShopOrderCartView.getDeductionTotal(cartView) +
							WeShopOrderCartView.getFeeTotal(cartView)));
		else
			WeShopOrderCartView.getTotalPriceView(cartView).setText(WeShopOrderCartView.getPricePrefix(cartView) + String.format("%.2f", .0));
	}
}
