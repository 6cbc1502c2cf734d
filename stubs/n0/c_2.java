// Stand-in for an obfuscated media3 internal (a merged state-update Runnable); members used by the first commit only.
package n0;

public final class c_2 implements Runnable {
    public final Object target;
    public final Integer value;
    public final int kind;

    public c_2(Object target, Integer value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
