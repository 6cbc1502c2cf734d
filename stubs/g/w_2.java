// Stand-in for appcompat's obfuscated AppCompatDelegateImpl; members used by the first commit only.
package g;

import android.view.Window;

import l.m_2;

public class w_2 {
    public Window v;

    /** Closes the action menu. */
    public void q(m_2 menu) {
        menu.close();
    }
}
