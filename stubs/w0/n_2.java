// Stand-in for an obfuscated media3 internal (ExoPlaybackException); members used by the first commit only.
package w0;

public class n_2 extends Exception {
}
