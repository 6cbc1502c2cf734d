// Stand-in for an obfuscated media3 internal (RTSP message listener, merged with the DESCRIBE response); members used by the first commit only.
package J4;

public class b_2 {
    /** The RTSP client (listener), or the headers (response). */
    public Object m;

    public b_2(Object first, Object second, int kind) {
        this.m = first;
    }

    /** A DESCRIBE reply arrived. */
    public void D(b_2 response) {
    }

    /** A PAUSE reply arrived: the session is ready again. */
    public void G() {
        ((I0.n_2) m).y = 1;
    }
}
