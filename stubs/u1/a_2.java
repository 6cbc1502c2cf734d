// Stand-in for an obfuscated media3 internal (PgsParser.CueBuilder); members used by the first commit only.
package u1;

import n0.v_2;

public class a_2 {
    public final v_2 a = new v_2();
    public final int[] b = new int[256];
    public boolean c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
}
