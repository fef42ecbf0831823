/*
 * Drives the settings tab inside the real main screen, once as a visitor and once as a member, and
 * checks which rows show and which page each row starts. Both tests point ByteSizeUtils.baseUrl at
 * a local AppServerStandIn before the main screen starts, so the profile and config fetches get
 * this test's canned answers. reset then restores the URL, the remote config, the VIP flag and the
 * default user, because all of them are static and would carry over into the next test. Page
 * checks read Robolectric's queue of started intents through TabTestSupport.opened, which takes
 * one intent per click.
 */
package com.galneto.cleaner.home.fragment;

import static com.galneto.cleaner.StartTest.await;
import static com.galneto.cleaner.home.fragment.TabTestSupport.opened;
import static com.galneto.cleaner.home.fragment.TabTestSupport.show;
import static com.galneto.cleaner.home.fragment.TabTestSupport.vipPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.ui.TalrobexBrowserActivity;
import com.galneto.cleaner.business.vip.ui.VipPaidHistoryActivity;
import com.galneto.cleaner.data.user.UserBean;
import com.galneto.cleaner.data.user.UserRepository;
import com.galneto.cleaner.databinding.FragmentSettingsVipBinding;
import com.galneto.cleaner.home.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServerStandIn;
import remoteconfig.RemoteConfigHolder;
import utils.ByteSizeUtils;
import vip.VipIntentHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Captured when the test object is built, before serve replaces the static, so reset can
     * restore the base URL.
     */
    private final String defaultUrl = ByteSizeUtils.baseUrl;
    private AppServerStandIn server;

    /** Points the app at the app server stand-in. */
    private void serve() throws Exception {
        server = new AppServerStandIn();
        ByteSizeUtils.baseUrl = server.url();
    }

    @After
    public void reset() {
        // Both tests call serve first, so server is set here. Restoring the default user bean
        // keeps the next test from inheriting this test's member profile.
        server.close();
        ByteSizeUtils.baseUrl = defaultUrl;
        RemoteConfigHolder.INSTANCE.config = null;
        VipIntentHelper.isVip = false;
        UserRepository.getInstance().userLiveData.setValue(UserBean.Companion.createDefault());
    }

    @Test
    public void aNonMemberSeesTheOfferAndTheRowsOpenWhatTheyName() throws Exception {
        // As at the app's start, the profile is asked for with no user yet: the server makes a visitor.
        serve();
        // refreshUser answers asynchronously, so await polls until the visitor profile arrives.
        // The id check shows it is not the member id the other test uses.
        UserRepository.refreshUser();
        await(() -> UserRepository.getInstance().isLoggedIn());
        assertNotEquals("10001", UserRepository.getInstance().getId());
        FragmentSettingsVipBinding binding = show(MainActivity.TAG_SETTINGS, SettingsFragment.class).binding;
        // Every member-only row must be gone for a visitor. A failure does not name the row, so
        // find it by its place in this array.
        for (View memberOnly : new View[] {binding.hasVip, binding.settingVipHistory, binding.settingVipRefund, binding.ctlContactCs}) {
            assertEquals(View.GONE, memberOnly.getVisibility());
        }
        assertEquals(View.VISIBLE, binding.noHaveVip.getVisibility());
        // Each click pushes one intent and opened takes it off the queue. The assertions must
        // therefore follow the clicks one for one, or an older intent would be compared.
        binding.goOpenVip.performClick();
        assertEquals(vipPage(), opened());
        binding.downloadManager.performClick();
        assertEquals(AppDownLoadActivity.class.getName(), opened());
        binding.aboutUs.performClick();
        assertEquals(AboutActivity.class.getName(), opened());
        binding.userAgreementPrivacy.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), opened());

        binding.vipAgreement.performClick();
        // The product agreement is checked only through the URL extra on its intent; no activity
        // is built for it.
        assertEquals(SettingsFragment.productAgreementUrl, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("extra_url"));
        // The agreement opens in the in-app browser, which loads it.
        binding.userAgreement.performClick();
        Intent agreement = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building the browser from the exact intent the click produced lets it read extra_url as
        // it does in the app. Its WebView is the first child of the content frame.
        TalrobexBrowserActivity browser = Robolectric.buildActivity(TalrobexBrowserActivity.class, agreement).setup().get();
        WebView page = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(SettingsFragment.userAgreementUrl, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aMemberGetsHistoryRefundAndTheSupportNumberToCopy() throws Exception {
        // The same config object is set locally and also served, so the support number is the same
        // whichever copy the fragment reads.
        JSONObject config = new JSONObject().put("kf_phone", "400-123-4567");
        RemoteConfigHolder.INSTANCE.config = config;
        // User 10001 is signed in; the server holds a member's profile for 10001 (this test's own answer),
        // which Main's start fetches.
        UserRepository.getInstance().userLiveData.setValue(new UserBean(UserBean.NORMAL_USER, "10001", "", "", "", 0, -1L, false, ""));
        serve();
        server.answer("appConfig", new JSONObject().put("errno", 0).put("data", config)); // Main's start fetches it again
        // The users answer is keyed by id. Its visitor, count_type and membership_validity values
        // describe a member, so the member layout is expected.
        server.answer("users", new JSONObject("{\"10001\":{\"visitor\":2,\"id\":\"10001\",\"nickname\":\"\",\"head_img_url\":\"\","
                + "\"vip_img_url\":\"\",\"count_type\":5,\"membership_validity\":90,\"discount\":false,\"token\":\"\"}}"));
        FragmentSettingsVipBinding binding = show(MainActivity.TAG_SETTINGS, SettingsFragment.class).binding;
        // The member layout appears only after the fetched profile is applied, so the test waits
        // instead of asserting right after show.
        await(() -> binding.hasVip.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.noHaveVip.getVisibility());
        assertEquals("Member ID: 10001", binding.vipId.getText().toString());
        binding.settingVipHistory.performClick();
        assertEquals(VipPaidHistoryActivity.class.getName(), opened());
        binding.settingVipRefund.performClick();
        assertEquals(RefundListActivity.class.getName(), opened());

        binding.ctlContactCs.performClick();
        // The contact row opens a dialog rather than a page, so it is read through ShadowDialog
        // and not the started-intent queue.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView number = dialog.findViewById(R.id.tv_content);
        assertEquals("400-123-4567", number.getText().toString());
        // Tapping copy must put the number into the first item of the primary clip.
        dialog.findViewById(R.id.tv_click_to_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("400-123-4567", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
