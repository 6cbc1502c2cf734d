// Stand-in for an obfuscated androidx.fragment internal (fragment manager state); members used by the first commit only.
package androidx.fragment.app;

import java.util.ArrayDeque;

import app.analytics2.ComponentHolder;

public class K_2 {
    public final ArrayDeque<H_2> C = new ArrayDeque<>();
    public ComponentHolder c;
}
