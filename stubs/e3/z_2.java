// Stand-in for an obfuscated Glide internal (Resource); members used by the first commit only.
package e3;

public interface z_2 {
}
