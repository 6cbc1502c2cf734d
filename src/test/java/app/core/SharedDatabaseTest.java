/*
 * Checks that MultiTypeHolder hands out one shared SQLite database with a use count. A second
 * openDatabase returns the same object, the first closeDatabase leaves it open and usable, and
 * only the matching second close shuts it.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import app.analytics2.CounterHolder;
import com.android.moviecat.AppTestBase;
import dispatch.Dispatcher;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SharedDatabaseTest extends AppTestBase {

    @Test
    public void oneDatabaseStaysOpenWhileASecondUserHoldsIt() throws Exception {
        // nothing else of the analytics work thread is using it
        CountDownLatch idle = new CountDownLatch(1);
        // The analytics thread must be idle first, so that no other opener changes the use count
        // during the test.
        Dispatcher.handler.post(idle::countDown);
        assertTrue(idle.await(10, TimeUnit.SECONDS));
        MultiTypeHolder holder = MultiTypeHolder.getInstance(RuntimeEnvironment.getApplication());
        // getInstance must return the same object that CounterHolder.counter holds.
        assertSame(CounterHolder.counter, holder);
        SQLiteDatabase first = holder.openDatabase();
        assertSame(first, holder.openDatabase());
        holder.closeDatabase();
        assertTrue(first.isOpen());
        first.query("__sd", new String[]{"__ii", "__f"}, null, null, null, null, null).close();
        holder.closeDatabase();
        assertFalse(first.isOpen());
    }
}
