// Stand-in for an obfuscated media3 internal (RTSP UDP transport unsupported); members used by the first commit only.
package I0;

public class v_2 extends B0.d {
    public v_2(String message) {
        super(message);
    }
}
