// Stand-in for an obfuscated RecyclerView internal (its LayoutParams); members used by the first commit only.
package I1;

import androidx.recyclerview.widget.RecyclerView;

public class N_2 extends RecyclerView.LayoutParams {

    public N_2(int width, int height) {
        super(width, height);
    }
}
