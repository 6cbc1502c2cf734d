// Stand-in for a renamed analytics SDK internal (context holder); members used by the first commit only.
package settings;

import android.content.Context;

public class ContextStore {
    public final Context context;
    public final boolean flag;

    public ContextStore(Context context, boolean flag) {
        this.context = context.getApplicationContext();
        this.flag = flag;
    }
}
