/*
 * Launches the report's action through ActionLauncher, passing along the activity and the handler
 * of the request thread.
 */
package unnamed;

final class ReportRunnable
  implements Runnable
{
  private ReportInfo info;
  private ActionRequestThread requestThread;

  ReportRunnable(ActionRequestThread paramActionRequestThread, ReportInfo paramReportInfo)
  {
    this.requestThread = paramActionRequestThread;
    this.info = paramReportInfo;
  }

  public final void run() {
    ActionLauncher.launch(this.requestThread.activity, this.info.action, this.requestThread.handler);
  }
}
