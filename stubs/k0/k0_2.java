// Stand-in for an obfuscated media3 value type; used only as a type by the first commit.
package k0;

public class k0_2 {
}
