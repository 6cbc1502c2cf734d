// Stand-in for nanojson's obfuscated JsonTokener; members used by the first commit only.
package F4;

import java.io.Reader;

public class e_2 {
    public final Reader reader;

    public e_2(Reader reader) {
        this.reader = reader;
    }

    /** A parse error with this message. */
    public c_2 e(String message, boolean fatal, Exception cause) {
        // Ignores the boolean and records no line or character position, which nanojson's parse
        // errors carry.
        return new c_2(message, cause);
    }
}
