// Stand-in for an obfuscated media3 internal (cue group); members used by the first commit only.
package cues;

public class CueBatch {
}
