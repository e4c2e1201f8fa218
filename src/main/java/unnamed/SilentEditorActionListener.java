/*
 * Ignores every editor action and returns false, so the text view's default handling still runs.
 * The view argument is not stored.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2407215.view.ActionView;

public final class SilentEditorActionListener
  implements TextView.OnEditorActionListener
{
  public SilentEditorActionListener(ActionView view)
  {
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    return false;
  }
}
