// Stand-in for an obfuscated Glide internal (Key); members used by the first commit only.
package c3;

public interface e_2 {
}
