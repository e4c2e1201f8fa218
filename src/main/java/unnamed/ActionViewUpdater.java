/*
 * Fills an ActionView from its loaded data and then finishes loading. In mode 0 it adds one row
 * per entry, then a horizontal bar with one Button per entry in buttons, each wired to an
 * ActionButtonClickListener. Any other mode passes the whole data to ActionView.addRows.
 * Afterwards it loads the data's url, marks the view ready and delivers a pending activity result
 * if one is stored.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.ActionView;

import java.util.ArrayList;

public final class ActionViewUpdater implements Runnable
{
	final ActionView actionView;
	
	public ActionViewUpdater(ActionView actionView)
	{
		this.actionView = actionView;
	}
	
	@Override
	public final void run()
	{
		if (ActionView.getData(actionView).mode == 0)
		{
			int count = ActionView.getData(actionView).rows.size();
			for (int rowIndex = 0; rowIndex < count; rowIndex++)
			{
				try
				{
					ActionView.addRow(actionView, ActionView.getContainer(actionView), (ActionRow) ActionView.getData(actionView).rows.get(rowIndex), rowIndex);
				}
				// a row that fails to build is skipped
				catch (Exception ex) { }
			}
			
			ActionView.finishRows(actionView);
			
			LinearLayout buttonLayout = new LinearLayout(ActionView.getContext(actionView));
			// -1 is MATCH_PARENT for both width and height.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
			buttonLayout.setLayoutParams(layoutParams);
			// Orientation 0 is horizontal and gravity 53 is TOP|RIGHT, so the buttons line up from
			// the top right.
			buttonLayout.setOrientation(0);
			buttonLayout.setGravity(53);
			if ((ActionView.getData(actionView).buttons != null) && (ActionView.getData(actionView).buttons.size() > 0))
			{
				for (int r = 0; r < ActionView.getData(actionView).buttons.size(); r++)
				{
					Button button = new Button(ActionView.getContext(actionView));
					
					button.setBackgroundResource(R.drawable.form_button_bg);
					button.setTextColor(actionView.getResources().getColor(R.color.form_button_text));
					button.setText(((ActionItem) ActionView.getData(actionView).buttons.get(r)).title);
					button.setTextSize(20.0f);
					button.setPadding(60, 15, 60, 15);
					
					final ActionItem action = (ActionItem) ActionView.getData(actionView).buttons.get(r);
					final ArrayList innerItems = ActionView.getData(actionView).rows;
					button.setOnClickListener(new ActionButtonClickListener(this, action, innerItems));
					
					// -2 is WRAP_CONTENT, so each button sizes to its text, with a 20 px top
					// margin and an 8 px right margin.
					LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
					layoutParams2.setMargins(0, 20, 8, 0);
					buttonLayout.addView(button, layoutParams2);
					
					// Removing the bar before adding it again keeps it attached only once, as the
					// last child, however many times the loop runs.
					ActionView.getContainer(actionView).removeView(buttonLayout);
					ActionView.getContainer(actionView).addView(buttonLayout, new LinearLayout.LayoutParams(-1, -2));
				}
			}
		}
		else
			ActionView.addRows(actionView, ActionView.getContainer(actionView), ActionView.getData(actionView));
		
		ActionView.getContext(actionView).load(ActionView.getData(actionView).url, null);
		ActionView.setReady(actionView, true);
		
		// A stored pending result is handled only after the rows exist and the view is ready; the
		// loading flag is then cleared.
		if (ActionView.isPending(actionView))
		{
			actionView.handleActivityResult(ActionView.getPendingId(actionView), ActionView.getPendingType(actionView), ActionView.getPendingData(actionView));
			ActionView.setLoading(actionView, false);
		}
	}
}
