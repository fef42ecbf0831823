/*
 * Both buttons dismiss the dialog first. Ignore then stores the offered version, and upgrade opens
 * the store page. The title is the upgrade_dialog_title format filled with info.versionCode.
 */
package com.talrobex.function.upgrade.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.clean.aqqlws.R;

import prefs.PrefUtils;
import upgrade.UpgradeInfo;

/**
 * Offers the newer version the app server names: upgrading opens the app's store page; ignoring
 * saves the version under "share_igorn_code", so it is not offered again.
 */
public final class UpgradeDialog extends Dialog {
    /** The one dialog on screen, kept so that a second offer reuses it. */
    public static UpgradeDialog instance;

    public UpgradeDialog(Activity activity, UpgradeInfo info) {
        super(activity, R.style.common_dialog);
        setContentView(R.layout.dialog_upgrade);
        ((TextView) findViewById(R.id.upgrade_title)).setText(activity.getString(R.string.upgrade_dialog_title, info.versionCode));
        findViewById(R.id.upgrade_ignore).setOnClickListener(v -> {
            // Overwrites any earlier value, so only the most recently ignored version is kept.
            PrefUtils.putString("share_igorn_code", info.versionCode, null);
            dismiss();
        });
        findViewById(R.id.upgrade_ok).setOnClickListener(v -> {
            dismiss();
            // A market: link to this app's own package name.
            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            // When no installed app handles market links, resolveActivity is null and nothing
            // opens, though the dialog is already dismissed.
            if (market.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(market);
            }
        });
    }
}
