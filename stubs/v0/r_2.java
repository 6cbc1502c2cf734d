// Stand-in for an obfuscated media3 internal (a merged Runnable over v0.t_2); members used by the first commit only.
package v0;

public final class r_2 implements Runnable {
    public final t_2 owner;
    public final int kind;

    public r_2(t_2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
