// Stand-in for an obfuscated media3 internal holding an executor; members used by the first commit only.
package v0;

import java.util.concurrent.Executor;

public class J_2 {
    public Executor e;
}
