// Stand-in for a renamed AppCompat internal (panel feature state); members used by the first commit only.
package appcompat;

import androidx.appcompat.view.menu.MenuBuilder;

public class PanelState {
    public int featureId;
    public MenuBuilder menu;
}
