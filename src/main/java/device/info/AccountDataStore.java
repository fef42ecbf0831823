/*
 * Stores string values under keys in the user data of an Android account through AccountManager.
 * While no account is set, values go into and are read from an in-memory map. A string array is
 * kept as one newline-joined value under "sim_serial_number" and split again on load.
 */
package device.info;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public final class AccountDataStore extends IdentifierManager {
    public final AccountManager accountManager;
    public Account account;
    public final ConcurrentHashMap<String, String> pendingData;

    public AccountDataStore(Context context) {
        this.pendingData = new ConcurrentHashMap<>();
        this.accountManager = AccountManager.get(context);
    }

    @Override
    public final void store(String key, String value) {
        Account account = this.account;
        // Without an account, writes land in pendingData only. Assigning the account later does
        // not move them into AccountManager.
        if (account == null) {
            pendingData.put(key, value);
        } else if (value != null) {
            try {
                accountManager.setUserData(account, key, value);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void storeKeys(String[] values) {
        if (values != null) {
            // Example: {"a", "b"} is stored as "a\nb". An element that itself contains a newline
            // would split into two elements on load.
            store("sim_serial_number", TextUtils.join("\n", values));
        }
    }

    @Override
    public final String load(String key) {
        Account account = this.account;
        if (account == null) {
            return pendingData.get(key);
        }
        try {
            return accountManager.getUserData(account, key);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    @Override
    public final String[] getAllKeys() {
        String joined = load("sim_serial_number");
        // A missing or empty stored value yields null rather than an empty array.
        if (TextUtils.isEmpty(joined)) {
            return null;
        }
        return joined.split("\n");
    }
}
