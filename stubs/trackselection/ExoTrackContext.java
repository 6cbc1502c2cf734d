// Stand-in for an obfuscated media3 internal (track selector parameters); members used by the first commit only.
package trackselection;

public class ExoTrackContext {
}
