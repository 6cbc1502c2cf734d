// Stand-in for a renamed AppCompat internal (panel feature state); members used by the first commit only.
package appcompat;

import l.m_2;

public class PanelState {
    public int featureId;
    public m_2 menu;
}
