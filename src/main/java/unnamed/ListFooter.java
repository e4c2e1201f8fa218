/*
 * Footer for XListView that inflates the footer layout and exposes its parts. Its content
 * container gets its height and bottom margin changed, while a progress bar and a hint text are
 * switched by a numeric state. The list view argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.XListView;

public final class ListFooter extends LinearLayout
{
  private Context context;
  private View footerContainer;
  private View loadingView;
  private TextView statusText;

  public ListFooter(XListView listView, Context context)
  {
    super(context);
    this.context = context;
    LinearLayout layout = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
    addView(layout);
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the footer fills the width and takes its
    // content's height.
    layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    this.footerContainer = layout.findViewById(R.id.xlistview_footer_content);
    this.loadingView = layout.findViewById(R.id.xlistview_footer_progressbar);
    this.statusText = ((TextView)layout.findViewById(R.id.xlistview_footer_hint_textview));
  }

  public final int getBottomMargin()
  {
    return ((LinearLayout.LayoutParams)this.footerContainer.getLayoutParams()).bottomMargin;
  }

  /**
   * Height 0 collapses the content while the footer itself stays in the list; show restores
   * WRAP_CONTENT (-2).
   */
  public final void hide()
  {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.footerContainer.getLayoutParams();
    layoutParams.height = 0;
    this.footerContainer.setLayoutParams(layoutParams);
  }

  public final void setBottomMargin(int bottomMargin)
  {
    // Negative margins are ignored and the previous margin is kept.
    if (bottomMargin >= 0)
    {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.footerContainer.getLayoutParams();
      layoutParams.bottomMargin = bottomMargin;
      this.footerContainer.setLayoutParams(layoutParams);
    }
  }

  public final void setState(int state)
  {
    // Both parts start hidden, so each state turns on only what it needs. State 1 shows the ready
    // hint, 2 shows the progress bar with the current text, 0 removes both from layout, and any
    // other value shows the normal hint.
    this.statusText.setVisibility(View.INVISIBLE);
    this.loadingView.setVisibility(View.INVISIBLE);
    if (state == 1)
    {
      this.statusText.setVisibility(View.VISIBLE);
      this.statusText.setText(R.string.xlistview_footer_hint_ready);
      return;
    }
    if (state == 2)
    {
      this.loadingView.setVisibility(View.VISIBLE);
      this.statusText.setVisibility(View.VISIBLE);
      return;
    }
    if (state == 0)
    {
      this.statusText.setVisibility(View.GONE);
      this.loadingView.setVisibility(View.GONE);
      return;
    }
    this.statusText.setVisibility(View.VISIBLE);
    this.statusText.setText(R.string.xlistview_footer_hint_normal);
  }

  public final void show()
  {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.footerContainer.getLayoutParams();
    layoutParams.height = -2;
    this.footerContainer.setLayoutParams(layoutParams);
  }
}
