// Stand-in for an obfuscated Guava internal (aggregate future); members used by the first commit only.
package D4;

import com.google.common.collect.ImmutableCollection;

public interface t_2 {
    void o(ImmutableCollection futures);
}
