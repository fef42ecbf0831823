/*
 * Shared helpers for the tab tests. show builds MainActivity on the chosen tab and empties the
 * intent queue of pages opened at start, so opened later reports only pages started by the test's
 * own clicks.
 */
package com.galneto.cleaner.home.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.galneto.cleaner.home.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import vip.VipIntentHelper;

/** Hosting a tab and reading which page it opened, for the tab tests. */
final class TabTestSupport {
    /** Opens the main screen on the tab with that tag, as the app does, and gives its fragment. */
    static <T extends Fragment> T show(String tag, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent().putExtra("cur_tab_tag", tag)).setup().get();
        // Runs the main-thread work posted during start, so those pages and the fragments exist
        // before the queue is emptied.
        shadowOf(Looper.getMainLooper()).idle();
        // Each opened call removes one intent, so the empty body is enough: the loop ends once the
        // queue is empty.
        while (opened() != null) {
            // Pages the main screen opens by itself at start are not the tab's.
        }
        // The pager's current item is the tab that cur_tab_tag selected. The cast fails at once if
        // the tag and the class given do not match.
        return type.cast(main.tabs.get(main.viewPager.getCurrentItem()).fragment);
    }

    /** The class of the page started last, or null. */
    static String opened() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String vipPage() {
        return VipIntentHelper.createVipIntent(RuntimeEnvironment.getApplication()).getComponent().getClassName();
    }
}
