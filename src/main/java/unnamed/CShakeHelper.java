/*
 * Starts the shaker that CShakeView.getShaker returns for the view held in shakeView.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CShakeView;

public class CShakeHelper {
    public final CShakeView shakeView;

    public CShakeHelper(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    public void startShake() {
        CShakeView.getShaker(this.shakeView).start();
    }
}
