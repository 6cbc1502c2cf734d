// Stand-in for an obfuscated appcompat internal (MenuWrapperICS); members used by the first commit only.
package l;

import android.content.Context;

import androidx.core.internal.view.SupportMenu;

public class C_2 extends androidx.appcompat.view.menu.MenuWrapperICS {
    public C_2(Context context, m_2 menu) {
        super(context, (SupportMenu) menu);
    }
}
