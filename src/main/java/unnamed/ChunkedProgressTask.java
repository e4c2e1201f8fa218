/*
 * Splits a total into chunks in the background and reports each chunk's size through
 * BaseActivity.setProgress, turning the loading state on before the work and off after it.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2407215.BaseActivity;

public final class ChunkedProgressTask extends AsyncTask<Integer, Integer, Void> {
    private BaseActivity activity;

    public ChunkedProgressTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(Integer... args) {
        // args[0] is the total and args[1] the chunk size, whose sign is kept for reporting. steps
        // rounds up: 10 and 3 give 3, plus 1 for the remainder, so 4 steps. A chunk size of zero
        // throws ArithmeticException.
        int steps = args[0].intValue() / Math.abs(args[1].intValue());
        if (args[0].intValue() % Math.abs(args[1].intValue()) != 0) {
            steps++;
        }
        for (int i = 0; i < steps; i++) {
            publishProgress(new Integer[]{args[0], args[1], Integer.valueOf(i + 1)});
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        BaseActivity.setLoading(this.activity, false);
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Integer... args) {
        // Full chunks report the chunk size and the last partial chunk reports the remainder. For
        // 10 and 3, steps 1 to 3 report 3, and step 4 has a delta of -2 and reports 3-2=1. A chunk
        // of -3 reports -3 and then -1.
        int progress_value = Math.abs(args[1].intValue()) * args[2].intValue();
        int delta = args[0].intValue() - progress_value;
        if (args[1].intValue() < 0) {
            if (delta > 0) {
                progress_value = args[1].intValue();
            } else {
                progress_value = -(Math.abs(args[1].intValue()) - Math.abs(delta));
            }
        } else if (delta > 0) {
            progress_value = args[1].intValue();
        } else {
            progress_value = Math.abs(args[1].intValue()) - Math.abs(delta);
        }
        BaseActivity.setProgress(this.activity, progress_value);
    }

    @Override
    protected final void onPreExecute() {
        BaseActivity.setLoading(this.activity, true);
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
