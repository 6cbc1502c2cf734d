// Stand-in for an obfuscated media3 internal (RTSP session info listener); members used by the first commit only.
package I0;

public interface q_2 {
    void g(String message, Throwable cause);
}
