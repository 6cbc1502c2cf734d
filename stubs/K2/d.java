// Stand-in for an obfuscated DanmakuFlameMaster internal (the comment parser); it keeps its data source and timer.
package K2;

import app.events.HolderWrapper;

public class d {
    public HolderWrapper a;
    public Object b;
}
