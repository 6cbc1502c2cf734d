// Stand-in for an obfuscated media3 internal (RTSP auth user info); members used by the first commit only.
package A0;

public final class v_2 {
}
