// Stand-in for a renamed AppCompat internal (action menu presenter); members used by the first commit only.
package actionmenu;

import androidx.appcompat.view.menu.MenuBuilder;
import l.y_2;

public class ActionPresenter {
    public y_2 callback;
    public MenuBuilder menu;
    public int openSubMenuId;
}
