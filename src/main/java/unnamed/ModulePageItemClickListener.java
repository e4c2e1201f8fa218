/*
 * Handles a choice from a list dialog built over a load result's action items.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {
    private Context context;
    private CharSequence[] items;
    private LoadResult result;
    private ModulePageView view;

    public ModulePageItemClickListener(ModulePageView modulePageView, LoadResult loadResult, Context context, CharSequence[] items) {
        this.view = modulePageView;
        this.result = loadResult;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int pos) {
        // Positions below the item count launch that action item. The position just past the items
        // starts the loader on a new thread, unless the result is marked all loaded. With 5 items,
        // positions 0 to 4 launch and position 5 loads more.
        if (pos < this.result.items.size()) {
            ActionLauncher.launch(this.context, (ActionItem) this.result.items.get(pos), null);
        } else if (pos == this.result.items.size() && !this.result.allLoaded) {
            new Thread(ModulePageView.getLoader(this.view)).start();
        } else {
            CharSequence[] items = this.items;
        }
    }
}
