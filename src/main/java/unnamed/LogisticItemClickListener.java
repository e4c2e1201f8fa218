/*
 * Makes the tapped logistic entry the only selected one, redraws the list, and starts
 * LogisticQueryWorker on a new thread to fetch that entry's details.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {
    final WeShopLogisticView logisticView;
    private List<ActionItem> list;
    final ActionItem item;

    public LogisticItemClickListener(WeShopLogisticView logisticView, List<ActionItem> list, ActionItem item)
    {
        this.logisticView = logisticView;
        this.list = list;
        this.item = item;
    }

    public final void onClick(View paramView)
    {
        // Clearing every flag first leaves a single selection; the tapped item is set afterwards,
        // so it ends up selected even if it already was.
        for (int i = 0; i < this.list.size(); i++)
            this.list.get(i).selected = false;
        this.item.selected = true;
        this.logisticView.showLogisticList(this.list, WeShopLogisticView.getListLayout(this.logisticView));
        new Thread(new LogisticQueryWorker(this)).start();
    }
}
