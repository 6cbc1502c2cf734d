// Stand-in for a renamed AppCompat internal (submenu builder); members used by the first commit only.
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class ChildMenu extends MenuBuilder {
    public MenuBuilder parent;
    public Item item;

    public ChildMenu(Context context) {
        super(context);
    }

    public static class Item {
        public int id;
    }
}
