// Stand-in for an obfuscated media3 internal (RTSP playback exception); members used by the first commit only.
package B0;

import java.io.IOException;

public class d extends IOException {
    public d(String message) {
        super(message);
    }

    public d(Throwable cause) {
        super(cause);
    }
}
