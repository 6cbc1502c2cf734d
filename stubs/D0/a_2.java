// Stand-in for an obfuscated media3 internal (HLS playlist tracker); members used by the first commit only.
package D0;

import java.util.Map;

public abstract class a_2 {
    public Map n;
}
