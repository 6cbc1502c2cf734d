// Stand-in for appcompat's obfuscated MenuBuilder; members used by the first commit only.
package l;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class m_2 extends MenuBuilder {

    public m_2(Context context) {
        super(context);
    }

    public m_2 rootMenu() {
        return (m_2) getRootMenu();
    }
}
