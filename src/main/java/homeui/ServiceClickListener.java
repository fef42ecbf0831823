/*
 * Opens the customer contact dialog when the main screen's service icon is tapped.
 */
package homeui;

import android.view.View;

import com.galneto.cleaner.home.MainActivity;

import ui.contact.ContactCsDialog;

/**
 * The main screen's service icon: opens the contact dialog with the service number.
 */
public final class ServiceClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ServiceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is created on each tap; nothing keeps a reference to the earlier one.
        new ContactCsDialog(activity).show();
    }
}
