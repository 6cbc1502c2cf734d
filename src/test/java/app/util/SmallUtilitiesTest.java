/*
 * Checks two small helpers. The traffic tracker returns the difference between each reading and
 * the one before it. The pausable executor holds a submitted task while its paused flag is set,
 * and runs it once the flag is cleared and waiters are signalled under its lock.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SmallUtilitiesTest {

    @Test
    public void trafficDeltaIsTheDifferenceFromTheLastReading() {
        // Starting from 0, the first reading of 1000 gives a delta of 1000, and the next reading
        // of 1500 gives 1500 - 1000 = 500.
        TrafficTracker tracker = new TrafficTracker(0);
        assertEquals(1000, tracker.updateAndGetDelta(1000));
        assertEquals(500, tracker.updateAndGetDelta(1500));
    }

    @Test
    public void pausedExecutorHoldsTasksUntilSignalled() throws Exception {
        try (PausableExecutor executor = new PausableExecutor()) {
            executor.paused = true;
            CountDownLatch ran = new CountDownLatch(1);
            executor.execute(ran::countDown);
            // A false result only shows the task did not run within 300 ms while paused.
            assertFalse(ran.await(300, TimeUnit.MILLISECONDS));

            // The flag is cleared and the signal sent while pauseLock is held, so a worker woken
            // from resumeCondition finds the flag already false.
            executor.pauseLock.lock();
            try {
                executor.paused = false;
                executor.resumeCondition.signalAll();
            } finally {
                executor.pauseLock.unlock();
            }
            assertTrue(ran.await(5, TimeUnit.SECONDS));
        }
    }
}
