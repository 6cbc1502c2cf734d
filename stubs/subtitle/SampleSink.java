// Stand-in for an obfuscated media3 internal (subtitle extractor); members used by the first commit only.
package subtitle;

import java.util.ArrayList;
import java.util.List;

public class SampleSink {
    public final List<SampleEntry> entries = new ArrayList<>();
    public final List<SampleEntry> written = new ArrayList<>();
    public long limitUs = -9223372036854775807L;

    public void emit(SampleEntry entry) {
        written.add(entry);
    }
}
