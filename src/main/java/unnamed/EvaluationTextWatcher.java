/*
 * Keeps an evaluation view's character counter in step with its input. After each edit it writes
 * the remaining count into the count text. The before-change and on-change hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopEvaluationView;

public final class EvaluationTextWatcher
  implements TextWatcher
{
  private WeShopEvaluationView view;

  public EvaluationTextWatcher(WeShopEvaluationView paramWeShopEvaluationView)
  {
    this.view = paramWeShopEvaluationView;
  }

  @Override
  public final void afterTextChanged(Editable text)
  {
    // Shows how many of the 140 characters are left.
    int i = 140 - text.length();
    // The '#' in the string resource is replaced by the number. Past 140 characters the count goes
    // negative, so 150 characters show -10.
    WeShopEvaluationView.getCountText(this.view).setText(WeShopEvaluationView.getActivity(this.view).getString(R.string.eval_chars_left).replace("#", String.valueOf(i)));
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
