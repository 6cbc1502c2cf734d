// Stand-in for an obfuscated collections internal (immutable list); members used by the first commit only.
package collect;

import java.util.ArrayList;

public class ChunkSequence extends ArrayList<Object> {
}
