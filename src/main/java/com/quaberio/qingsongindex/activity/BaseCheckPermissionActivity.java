/*
 * Adds a permission check to the BaseActivity start-up. After the layout is bound and the subclass
 * has set itself up, it collects the permissions from getNeedPermissions() that are not yet
 * granted. With none missing it calls permissionGrantedSuccess() at once. Otherwise it asks only
 * for the missing ones, and onRequestPermissionsResult later calls one of the two hooks for that
 * request.
 */
package com.quaberio.qingsongindex.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions of getNeedPermissions() that are not granted yet, and reports whether
 * all of them were granted.
 */
public abstract class BaseCheckPermissionActivity extends BaseActivity {

    private static final int REQUEST_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first, so the check happens after the initData, initView and setListener of
        // BaseActivity.
        super.onCreate(savedInstanceState);
        List<String> missing = new ArrayList<>();
        for (String permission : getNeedPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            permissionGrantedSuccess();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored, and neither hook is called for them.
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // An interrupted request comes back with no results, which counts as not granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // A single denied entry keeps granted false: results {GRANTED, DENIED} give false.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            permissionGrantedSuccess();
        } else {
            permissionGrantedFail();
        }
    }

    protected abstract void permissionGrantedSuccess();

    protected abstract void permissionGrantedFail();

    protected abstract String[] getNeedPermissions();
}
