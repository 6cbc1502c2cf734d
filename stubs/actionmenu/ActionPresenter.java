// Stand-in for a renamed AppCompat internal (action menu presenter); members used by the first commit only.
package actionmenu;

import l.m_2;
import l.y_2;

public class ActionPresenter {
    public y_2 callback;
    public m_2 menu;
    public int openSubMenuId;
}
