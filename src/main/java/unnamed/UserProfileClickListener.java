/*
 * Opens the commenter's profile action when the avatar in a comment row is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {
    private CommentAdapter adapter;
    private CommentItem item;

    UserProfileClickListener(CommentAdapter commentAdapter, CommentItem commentItem)
    {
        this.adapter = commentAdapter;
        this.item = commentItem;
    }

    public final void onClick(View paramView)
    {
        // Only a positive user id launches anything; 0 or a negative id makes the tap do nothing.
        // User 42 gives the parameter "&hpUid=42".
        if (this.item.userId > 0L)
        {
            ActionItem action = new ActionItem();
            action.type = 200009;
            action.actionParam = ("&hpUid=" + this.item.userId);
            ActionLauncher.launch(WeShopDetailPageView.getActivity(this.adapter.pageView), action, null);
        }
    }
}
