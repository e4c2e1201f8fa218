/*
 * Send button handler. When a send listener is set, it calls onSend and then hides the soft
 * keyboard from the input view's window. With no listener, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.component.MySendMessage;

public final class SendMessageClickListener
  implements View.OnClickListener
{
  private MySendMessage sendMessage;

  public SendMessageClickListener(MySendMessage sendMessage)
  {
    this.sendMessage = sendMessage;
  }

  @Override
  public final void onClick(View clicked)
  {
    if (MySendMessage.getSendListener(this.sendMessage) != null)
    {
      MySendMessage.getSendListener(this.sendMessage).onSend();
      MySendMessage.getInputManager(this.sendMessage).hideSoftInputFromWindow(MySendMessage.getInputView(this.sendMessage).getWindowToken(), 0);
    }
  }
}
