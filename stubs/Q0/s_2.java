// Stand-in for an obfuscated media3 internal (SlidingPercentile); members used by the first commit only.
package Q0;

import java.util.ArrayList;

public final class s_2 {
    public final ArrayList<Object> a = new ArrayList<>();
    public int c;
    public int d;
    public int e;
}
