// Stand-in for an obfuscated androidx.fragment internal (a host of a fragment manager); members used by the first commit only.
package androidx.fragment.app;

import java.util.ArrayList;

public class w_2 {
    public Manager p;

    /** The host's manager, with its pending actions. */
    public static class Manager {
        public final ArrayList<Runnable> pending = new ArrayList<>();

        /** Runs the pending actions. */
        public void Q() {
            ArrayList<Runnable> actions = new ArrayList<>(pending);
            pending.clear();
            for (Runnable action : actions) {
                action.run();
            }
        }
    }
}
