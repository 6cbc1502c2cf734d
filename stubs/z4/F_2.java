// Stand-in for an obfuscated Guava internal (ImmutableCollection); members used by the first commit only.
package z4;

import java.util.AbstractCollection;

public abstract class F_2 extends AbstractCollection<Object> {
}
