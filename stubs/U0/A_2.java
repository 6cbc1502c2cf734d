// Stand-in for an obfuscated media3 internal (extractor SeekMap); members used by the first commit only.
package U0;

public interface A_2 {
}
