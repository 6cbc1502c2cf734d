// Stand-in for DanmakuFlameMaster's DanmakuContext (obfuscated); members used by the first commit only. It keeps the
// settings it is given; nothing listens to changes.
package Z5;

import app.ui.binding.FilterRegistry;

public class d {
    public int i_2;
    public float l;
    public float m;
    public boolean o;
    public b_2 p;
    public Y5.f_2 q;
    public FilterRegistry r;
    public e_2 s;
    public c_2 t;

    /** Tells listeners that a setting changed; the stand-in has none. */
    public void b(int tag, Object... values) {
    }

    /** Sets the text scale. */
    public void c(float scale) {
        l = scale;
    }
}
