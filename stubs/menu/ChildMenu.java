// Stand-in for a renamed AppCompat internal (submenu builder); members used by the first commit only.
package menu;

import android.content.Context;

import l.m_2;

public class ChildMenu extends m_2 {
    public m_2 parent;
    public Item item;

    public ChildMenu(Context context) {
        super(context);
    }

    public static class Item {
        public int id;
    }
}
