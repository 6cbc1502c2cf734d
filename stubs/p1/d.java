// Stand-in for an obfuscated media3 internal (a merged listener-event lambda); members used by the first commit only.
package p1;

public final class d {
    public final int kind;

    public d(int kind) {
        this.kind = kind;
    }
}
