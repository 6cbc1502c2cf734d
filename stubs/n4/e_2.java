// Stand-in for an obfuscated emoji2 internal (FontProviderHelper); members used by the first commit only.
package n4;

public final class e_2 {
}
