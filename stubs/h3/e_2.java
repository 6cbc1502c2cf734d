// Stand-in for Glide's obfuscated GlideExecutor; used only as a type by the first commit.
package h3;

public class e_2 {
}
