// Stand-in for appcompat's obfuscated AppCompatDelegateImpl; members used by the first commit only.
package g;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class w_2 {
    public Window v;

    /** Closes the action menu. */
    public void q(MenuBuilder menu) {
        menu.close();
    }
}
