/*
 * Checks the -1 case of TaskRunner. It merges a remote favourites list into a local one, keeps the
 * local entry where keys collide, appends new keys, and stores the result so Keep.get returns it
 * too.
 */
package com.android.moviecat.bean;

import static org.junit.Assert.assertEquals;

import app.dispatch.TaskRunner;

import com.android.moviecat.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Dispatch TaskRunner default case, Keep.sync. */
public class KeepTest extends AppTestBase {

    @Test
    public void defaultCaseSyncsFavouritesKeepingLocalOnes() {
        Keep local = keep("k1", "Local");
        List<Keep> list = new ArrayList<>(Arrays.asList(local));

        // Key k1 exists on both sides and keeps its local name, not "Remote". Key k2 exists only
        // remotely and is added after it.
        new TaskRunner(list, Arrays.asList(keep("k1", "Remote"), keep("k2", "New")), -1).run();

        assertEquals(Arrays.asList("Local", "New"), names(list));
        assertEquals(Arrays.asList("Local", "New"), names(Keep.get()));
    }

    /**
     * Only the key and the name are set, since those are all the merge and the checks use.
     */
    private static Keep keep(String key, String name) {
        Keep keep = new Keep();
        keep.key = key;
        keep.vodName = name;
        return keep;
    }

    private static List<String> names(List<Keep> items) {
        List<String> names = new ArrayList<>();
        for (Keep item : items) {
            names.add(item.vodName);
        }
        return names;
    }
}
