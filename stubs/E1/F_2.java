// Stand-in for an obfuscated merged Runnable (app TaskRunner 28 posts kind 12); members used by the first commit only.
package E1;

public final class F_2 implements Runnable {
    public final int kind;

    public F_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
