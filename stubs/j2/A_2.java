// Stand-in for an obfuscated Lottie internal (LottieTask); members used by the first commit only.
package j2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class A_2 {
    public final Set<w_2> a = new LinkedHashSet<>();
    public final Set<w_2> b = new LinkedHashSet<>();
    public volatile y_2 d;
}
