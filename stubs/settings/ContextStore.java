// Plain stand-in for a renamed analytics SDK internal (context holder); members used by the first commit only.
package settings;

import android.content.Context;

public class ContextStore {
    public ContextStore(Context context, boolean flag) {
    }
}
