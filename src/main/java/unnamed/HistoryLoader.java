/*
 * Each call starts the history load on a new background thread, through a HistoryRunnable that
 * holds this loader.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopMessageHistroyListView;

public class HistoryLoader
{
  public final WeShopMessageHistroyListView listView;

  public HistoryLoader(WeShopMessageHistroyListView listView)
  {
    this.listView = listView;
  }

  public void loadHistory()
  {
    new Thread(new HistoryRunnable(this)).start();
  }
}
