// Stand-in for an R8-merged Runnable under an obfuscated name; members used by the first commit only.
package com.xunlei.downloadlib;

public class a_2 implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public a_2(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    /** The merged task it stands for is reached by no app job; nothing to run here. */
    @Override
    public void run() {
    }
}
