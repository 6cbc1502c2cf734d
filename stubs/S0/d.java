// Stand-in for an obfuscated media3 internal (video sink holder); members used by the first commit only.
package S0;

public abstract class d {
    public U_2 g;
}
