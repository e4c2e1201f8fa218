/*
 * A click launches the first action item of the shake view's data through ActionLauncher, with no
 * extra parameters, so that item list must not be empty.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.CShakeView;

public final class ShakeActionListener implements View.OnClickListener {
    public ShakeActionListener(CShakeHelper host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(CShakeView.getActivity(host.shakeView),
            (ActionItem)CShakeView.getData(host.shakeView).items.get(0), null);
    }

    private CShakeHelper host;
}
