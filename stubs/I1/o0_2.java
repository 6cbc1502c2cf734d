// Stand-in for an obfuscated RecyclerView internal (ViewBoundsCheck callback); members used by the first commit only.
package I1;

import android.view.View;

public interface o0_2 {
    int m();

    int o();

    View r(int index);

    int t(View view);

    int a(View view);
}
