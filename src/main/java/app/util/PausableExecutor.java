/*
 * Fixed pool of twenty threads over an unbounded queue. Before each task a worker waits under
 * pauseLock while paused is set. close, usable from try-with-resources, shuts the pool down and
 * blocks until termination.
 */
package app.util;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class PausableExecutor extends ThreadPoolExecutor implements AutoCloseable {
    public final ReentrantLock pauseLock;
    public final Condition resumeCondition;
    /**
     * Guarded by pauseLock. Clearing it must be followed by signalling resumeCondition under that
     * lock, or waiting workers stay parked.
     */
    public boolean paused;

    public PausableExecutor() {
        super(20, 20, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        this.pauseLock = new ReentrantLock();
        this.resumeCondition = this.pauseLock.newCondition();
    }

    @Override
    public final void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        ReentrantLock reentrantLock = this.pauseLock;
        reentrantLock.lock();
        try {
            while (this.paused) {
                this.resumeCondition.await();
            }
        } catch (InterruptedException e) {
            // Ends the wait and restores the interrupt flag; the task then runs even if still
            // paused.
            thread.interrupt();
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void close() {
        if ((java.util.concurrent.ExecutorService) this != ForkJoinPool.commonPool() && !isTerminated()) {
            shutdown();
            boolean interrupted = false;
            while (!isTerminated()) {
                try {
                    awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // Only the first interrupt calls shutdownNow. Waiting then continues, and the
                    // caller's interrupt status is restored at the end.
                    if (!interrupted) {
                        shutdownNow();
                        interrupted = true;
                    }
                }
            }

            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
