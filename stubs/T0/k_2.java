// Stand-in for an obfuscated media3 internal (spherical GL surface view); members used by the first commit only.
package T0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class k_2 {
    public SurfaceTexture q;
    public Surface r;
    public final CopyOnWriteArrayList<w0.y_2> i = new CopyOnWriteArrayList<>();
}
