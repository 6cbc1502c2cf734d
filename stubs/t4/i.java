// Plain stand-in for an obfuscated Material internal (DropdownMenuEndIconDelegate); members used by the first commit only.
package t4;

import android.widget.AutoCompleteTextView;

public class i {
    public AutoCompleteTextView h;
    public boolean m;

    public void s(boolean checked) {
    }
}
