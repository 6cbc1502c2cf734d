// Stand-in for a renamed runtime-permission library internal (the permission request builder); members used by the first commit only.
package permission;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Set;

public class PermissionRequest {
    public int requestState;
    public Context activity;
    public Fragment fragment;
    public Set<String> normalPermissions;
    public Set<String> specialPermissions;
    public Set<String> grantedPermissions;
    public Set<String> deniedPermissions;
    public Set<String> permanentDeniedPermissions;
    public Set<String> tempPermanentDeniedPermissions;
    public Set<String> forwardPermissions;
    public Set<String> tempReadMediaPermissions;
}
