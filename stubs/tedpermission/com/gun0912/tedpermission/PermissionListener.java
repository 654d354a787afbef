// Stand-in for the TedPermission library (com.gun0912.tedpermission), written for this project;
// it holds only the members the app calls.
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
