// Stand-in for Glide's obfuscated Engine.EngineJobFactory; members used by the first commit only.
package B2;

public class n_2 {
    /** The four executors, the two listeners and the job pool. */
    public Object i, l, m, n, o, p, q;
}
