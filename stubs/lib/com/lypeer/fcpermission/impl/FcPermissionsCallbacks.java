// Stand-in for com.lypeer:fcpermission (not served by any registry): where FcPermissions reports the granted and the denied permissions.
package com.lypeer.fcpermission.impl;

import java.util.List;

public interface FcPermissionsCallbacks {
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
