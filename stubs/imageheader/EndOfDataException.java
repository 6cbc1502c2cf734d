// Stand-in for a renamed Glide internal (end of header data); members used by the first commit only.
package imageheader;

import java.io.IOException;

public final class EndOfDataException extends IOException {
    public EndOfDataException() {
        super("Unexpectedly reached end of a file");
    }
}
