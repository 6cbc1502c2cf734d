/*
 * TimerTask whose run, called on the timer thread, posts a TaskRunner wrapping itself with code 3
 * to the main thread.
 */
package app.util;

import app.task.TaskRunner;
import app.timer.TimerTarget;

import com.android.moviecat.App;

import java.util.TimerTask;

public final class DelayedDispatchTask extends TimerTask {
    public final TimerTarget target;

    public DelayedDispatchTask(TimerTarget target) {
        this.target = target;
    }

    @Override
    public final void run() {
        App.runOnMain(new TaskRunner(this, 3));
    }
}
