// Stand-in for a package-identity wrapper; abstract, since nothing in the first commit creates one.
package pm;

import android.content.pm.PackageManager;

public abstract class PackageManagerWrapper extends PackageManager {
    public String packageName;
}
