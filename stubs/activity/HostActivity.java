// Stand-in for androidx FragmentActivity under a renamed package; members used by the first commit only.
package activity;

import androidx.fragment.app.FragmentActivity;

public class HostActivity extends FragmentActivity {
}
