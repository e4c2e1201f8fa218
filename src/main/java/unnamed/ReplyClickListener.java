/*
 * Prepares the detail page's comment input for a reply to one comment and records which comment
 * and target the reply belongs to.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {
    private int position;
    private CommentAdapter adapter;
    private CommentItem item;

    ReplyClickListener(CommentAdapter commentAdapter, CommentItem commentItem, int paramInt)
    {
        this.adapter = commentAdapter;
        this.item = commentItem;
        this.position = paramInt;
    }

    public final void onClick(View paramView)
    {
        WeShopDetailPageView.getCommentInput(this.adapter.pageView).setBackgroundResource(R.drawable.comment_input_focused);
        WeShopDetailPageView.getCommentInput(this.adapter.pageView).requestFocus();
        // The prefix is "@name:", and the cursor goes to 2 + name length, which is its end: "Ann"
        // gives "@Ann:" and position 5.
        WeShopDetailPageView.setReplyPrefix(this.adapter.pageView, "@" + this.item.userName + ":");
        WeShopDetailPageView.getCommentInput(this.adapter.pageView).setText(WeShopDetailPageView.getReplyPrefix(this.adapter.pageView));
        WeShopDetailPageView.getCommentInput(this.adapter.pageView).setSelection(2 + this.item.userName.length());
        ((InputMethodManager)WeShopDetailPageView.getCommentInput(this.adapter.pageView).getContext().getSystemService("input_method")).showSoftInput(WeShopDetailPageView.getCommentInput(this.adapter.pageView), 0);
        // Both reply ids are read from the list at the stored position, not from the captured
        // item, so they come from whichever comment sits at that index now.
        WeShopDetailPageView.setReplyTargetId(this.adapter.pageView, ((CommentItem)this.adapter.items.get(this.position)).replyTargetId);
        WeShopDetailPageView.setReplyCommentId(this.adapter.pageView, ((CommentItem)this.adapter.items.get(this.position)).commentId);
    }
}
