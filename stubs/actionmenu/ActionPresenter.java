// Stand-in for a renamed AppCompat internal (action menu presenter); members used by the first commit only.
package actionmenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class ActionPresenter {
    public MenuPresenter.Callback callback;
    public MenuBuilder menu;
    public int openSubMenuId;
}
