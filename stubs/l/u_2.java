// Stand-in for an obfuscated appcompat internal (MenuItemWrapperICS); members used by the first commit only.
package l;

import android.content.Context;

public class u_2 extends androidx.appcompat.view.menu.MenuItemWrapperICS {
    public u_2(Context context, H.a_2 item) {
        super(context, item);
    }
}
