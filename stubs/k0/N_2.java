// Stand-in for an obfuscated media3 internal (ParserException); members used by the first commit only.
package k0;

import java.io.IOException;

public class N_2 extends IOException {
    N_2(String message, Throwable cause) {
        super(message, cause);
    }

    /** A malformed manifest. */
    public static N_2 b(String message, Throwable cause) {
        // Neither the malformed-content flag nor the manifest data type is recorded, though
        // media3's createForMalformedManifest sets both.
        return new N_2(message, cause);
    }
}
