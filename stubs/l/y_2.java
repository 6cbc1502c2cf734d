// Stand-in for appcompat's obfuscated MenuPresenter.Callback; members used by the first commit only.
package l;

import androidx.appcompat.view.menu.MenuBuilder;

public interface y_2 {
    void b(MenuBuilder menu, boolean allMenusAreClosing);

    boolean k(MenuBuilder subMenu);
}
