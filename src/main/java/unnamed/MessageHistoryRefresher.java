/*
 * Merges a loaded history page into the view's message list. It drops the old load-more
 * placeholder, inserts each message at the top, blanks times close to the message before, and adds
 * a new placeholder at the top while more pages remain. Page 1 attaches a new
 * MessageHistoryAdapter scrolled to the bottom; later pages refresh the existing adapter. Finally
 * it clears loading and copies the server's page count and index.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class MessageHistoryRefresher implements Runnable
{
	private WeShopMessageHistroyListView listView;

	public MessageHistoryRefresher(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}

	@Override
	public final void run()
	{
		// remove the old load more message item
		if (WeShopMessageHistroyListView.getMessages(this.listView).size() > 0 && ((ChatMessage) WeShopMessageHistroyListView.getMessages(this.listView).get(0)).userId == 0)
			WeShopMessageHistroyListView.getMessages(this.listView).remove(0);

		// An empty page skips the merge, but loading, page count and index are still updated
		// below.
		if (WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size() > 0)
		{
			// On page 1, both the running last time and the latest time start from the result's
			// first message, the newest one.
			if (WeShopMessageHistroyListView.getPageIndex(this.listView) == 1)
			{
				WeShopMessageHistroyListView.setLastTimeText(this.listView, ((ChatMessage) WeShopMessageHistroyListView.getHistoryResult(
						this.listView).messages.get(0)).time);

				WeShopMessageHistroyListView.setLatestTime(this.listView, ((ChatMessage) WeShopMessageHistroyListView.getHistoryResult(
						this.listView).messages.get(0)).time);
			}

			// prepend messages, hiding times within 20 minutes of the previous one
			for (int i = 0; i < WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size(); i++)
			{
				ChatMessage message = (ChatMessage) WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(i);

				try
				{
					// Gives the minutes between the last message handled and this one, e.g. two
					// messages 15 minutes apart give 15 and this time is blanked; integer division
					// truncates, so 19m59s counts as 19.
					long timeSpan =
							WeShopMessageHistroyListView.getDateFormat(this.listView).parse(WeShopMessageHistroyListView.getLastTimeText(
									this.listView)).getTime() - WeShopMessageHistroyListView.getDateFormat(
									this.listView).parse(message.time).getTime();

					timeSpan /= 1000;
					timeSpan /= 60;

					// Each message is compared with the one before it, not with the last time left
					// visible, so a run of messages each under 20 minutes apart all lose their
					// times.
					WeShopMessageHistroyListView.setLastTimeText(this.listView, message.time);

					// the newest message keeps its time
					if (timeSpan < 20 && (i > 0 || WeShopMessageHistroyListView.getPageIndex(this.listView) > 1))
						message.time = "";
				}
				catch (ParseException e)
				{
					// If a time fails to parse, the last time is not advanced and the message
					// keeps its time.
					e.printStackTrace();
				}

				// Inserting each message at index 0 reverses the newest-first page, so the oldest
				// message ends up on top, above the rows already shown.
				WeShopMessageHistroyListView.getMessages(this.listView).add(0, WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(
						i));
			}

			// The new placeholder goes at index 0, where the check at the top removes it on the
			// next merge.
			if (WeShopMessageHistroyListView.getHistoryResult(this.listView).paging.pageCount > WeShopMessageHistroyListView.getPageIndex(this.listView))
			{
				ChatMessage msgItem = new ChatMessage();
				WeShopMessageHistroyListView.getMessages(this.listView).add(0, msgItem);
			}

			if (WeShopMessageHistroyListView.getPageIndex(this.listView) > 1)
			{
				// Later pages reuse the attached adapter and point it at the same list before
				// notifying it.
				this.listView.adapter = (MessageHistoryAdapter) WeShopMessageHistroyListView.getListView(this.listView).getAdapter();
				this.listView.adapter.messages = WeShopMessageHistroyListView.getMessages(this.listView);
				this.listView.adapter.notifyDataSetChanged();

				// Selecting the row at the page's size puts the view near the boundary between the
				// new rows and the rows shown before.
				WeShopMessageHistroyListView.getListView(this.listView).setSelection(WeShopMessageHistroyListView.getHistoryResult(
						this.listView).messages.size());
			}
			else
			{
				this.listView.adapter = new MessageHistoryAdapter(this.listView, WeShopMessageHistroyListView.getActivity(
						this.listView), WeShopMessageHistroyListView.getMessages(this.listView));

				WeShopMessageHistroyListView.getListView(this.listView).setAdapter(this.listView.adapter);
				// The first page scrolls to the last row, the newest message.
				WeShopMessageHistroyListView.getListView(this.listView).setSelection(this.listView.adapter.getCount());
			}
		}

		WeShopMessageHistroyListView.setLoading(this.listView, false);
		WeShopMessageHistroyListView.setPageCount(this.listView, WeShopMessageHistroyListView.getHistoryResult(
				this.listView).paging.pageCount);

		// The page index is taken from the server's reply, so it replaces the value set by
		// nextPage.
		WeShopMessageHistroyListView.setPageIndex(this.listView, WeShopMessageHistroyListView.getHistoryResult(
				this.listView).paging.pageIndex);
	}
}
