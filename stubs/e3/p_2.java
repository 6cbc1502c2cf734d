// Plain stand-in for Glide's obfuscated EngineJob; members used by the first commit only.
package e3;

import app.util.AppHelper;

import h3.e_2;

public class p_2 {
    public p_2(e_2 diskCache, e_2 source, e_2 sourceUnlimited, e_2 animation, l_2 engineListener, l_2 resourceListener, AppHelper pool) {
    }
}
