/*
 * Asks for storage access, then forwards and closes itself. From Android 11 (R) it opens the
 * all-files-access settings screen; before that it shows the runtime permission dialog. Either way
 * control ends in goOn, which checks the permission again and picks the intent to start from the
 * extras.
 */
package com.galneto.cleaner.business.clean;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.talrobex.framework.base.BaseFrameActivity;

import permission.PermissionChecker;

/**
 * Asks for storage access. Granted, it opens the page in extra_key_jump, marked to go on
 * (extra_key_jump true); refused, the page in extra_key_jump_back.
 */
public class ApplyPermissionActivity extends BaseFrameActivity {
    /**
     * Used both for the settings request and the runtime request; neither result handler checks
     * it.
     */
    private static final int REQUEST_STORAGE = 1;

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        // Already granted: forward at once without showing anything.
        if (PermissionChecker.hasPermission(this)) {
            goOn();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + getPackageName())), REQUEST_STORAGE);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen's resultCode says nothing about the grant, so goOn checks the
        // permission itself.
        goOn();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        goOn();
    }

    /**
     * Granted picks the extra_key_jump intent and sets its boolean extra extra_key_jump to true.
     * Refused picks extra_key_jump_back. If the chosen extra is missing, nothing starts, but the
     * page still closes.
     */
    private void goOn() {
        Intent next;
        if (PermissionChecker.hasPermission(this)) {
            next = getIntent().getParcelableExtra("extra_key_jump");
            if (next != null) {
                next.putExtra("extra_key_jump", true);
            }
        } else {
            next = getIntent().getParcelableExtra("extra_key_jump_back");
        }
        if (next != null) {
            startActivity(next);
        }
        finish();
    }
}
