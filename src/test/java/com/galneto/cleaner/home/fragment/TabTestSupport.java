package com.galneto.cleaner.home.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import vip.VipIntentHelper;

/** Hosting a tab and reading which page it opened, for the tab tests. */
final class TabTestSupport {
    /** Hosts the tab the way the main screen does: a fragment in a resumed activity. */
    static <T extends Fragment> T show(T fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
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
