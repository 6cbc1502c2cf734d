// Stand-in for nanojson's obfuscated JsonParserException; members used by the first commit only.
package F4;

public class c_2 extends Exception {

    public c_2(String message, Exception cause) {
        super(message, cause);
    }
}
