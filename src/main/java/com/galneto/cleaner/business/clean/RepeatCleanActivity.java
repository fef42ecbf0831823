/*
 * Duplicate files page with two tabs. Each BaseRepeatPageFragment asks the host to confirm before
 * deleting. The host shows one shared dialog and keeps the fragment's callback in DeleteHelper.
 * confirmDelete then runs that callback, and onDeleted opens the result animation with the counts.
 * DeleteHelper.prepare must have built the dialog before onDeleteConfirm runs.
 */
package com.galneto.cleaner.business.clean;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.clean.aqqlws.R;
import com.clean.sdk.repeat.BaseRepeatPageFragment;
import com.galneto.cleaner.business.result.fragment.CommonResultAnimActivity;
import com.talrobex.framework.base.BaseFrameActivity;
import com.talrobex.framework.view.NaviBar;

import java.util.ArrayList;
import java.util.List;

import app.ui.handlers.CloseTrackClickListener;
import app.ui.handlers.RepeatCleanClickListener;
import app.ui.handlers.RepeatDialogClickListener;
import callback.ConfirmCallback;

/**
 * The duplicate files page: a page of pictures and one of other files, each listing groups of equal
 * files; delete asks to confirm, then the current page deletes its selected copies and the result
 * page follows.
 */
public class RepeatCleanActivity extends BaseFrameActivity implements BaseRepeatPageFragment.Host {
    public boolean deleteClicked;
    /**
     * Holds the one confirm dialog and the callback that waits on it.
     */
    public final DeleteHelper deleteHelper = new DeleteHelper();
    /**
     * Order matters: index 0 is the pictures fragment, newInstance(true), and index 1 the others;
     * getPageTitle assumes this order.
     */
    public final List<Fragment> pageFragments = new ArrayList<>();
    public ViewPager viewPager;

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, RepeatCleanActivity.class);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repeat_clean);
        ((NaviBar) findViewById(R.id.naviBar)).setTitle(getString(R.string.home_repeat_file));
        // The same listener class handles back (1) and delete (0), told apart by its second
        // argument.
        findViewById(R.id.tv_navi_back).setOnClickListener(new RepeatCleanClickListener(this, 1));
        findViewById(R.id.btn_repeat_delete).setOnClickListener(new RepeatCleanClickListener(this, 0));
        pageFragments.add(BaseRepeatPageFragment.newInstance(true));
        pageFragments.add(BaseRepeatPageFragment.newInstance(false));
        viewPager = findViewById(R.id.vp_repeat_pages);
        // With this behaviour only the visible tab is resumed; the other stays started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pageFragments.get(position);
            }

            @Override
            public int getCount() {
                return pageFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.repeat_page_pictures : R.string.repeat_page_others);
            }
        });
    }

    /**
     * Keeps the latest callback, replacing any earlier one, and shows the dialog. The positive
     * button exists only after show(), so its listener is set afterwards. Because it replaces the
     * dialog's default handler, a tap no longer dismisses by itself; confirmDelete does that.
     */
    @Override
    public void onDeleteConfirm(ConfirmCallback callback) {
        deleteHelper.pending = callback;
        deleteHelper.dialog.show();
        deleteHelper.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new RepeatDialogClickListener(this, 0));
    }

    /** The confirm dialog's answer: the page's delete goes on. */
    public void confirmDelete() {
        deleteHelper.dialog.dismiss();
        // Taking the callback and clearing it before confirm() makes a second tap find null and do
        // nothing.
        ConfirmCallback callback = deleteHelper.pending;
        deleteHelper.pending = null;
        if (callback != null) {
            callback.confirm();
        }
    }

    /**
     * The result gets page type 14 and the stat prefix "clean_done", and this page closes.
     * Example: 3 groups freeing 2048 bytes go as extra_repeat_file_group 3 and
     * extra_repeat_file_trash_size 2048.
     */
    @Override
    public void onDeleted(int groups, long size) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_repeat_file_group", groups);
        bundle.putLong("extra_repeat_file_trash_size", size);
        bundle.putInt("extra_page_type", 14);
        bundle.putString("extra_stat_prefix", "clean_done");
        startActivity(new Intent(this, CommonResultAnimActivity.class).putExtras(bundle));
        finish();
    }

    /** The delete's confirm dialog and the page's delete that waits for it. */
    public final class DeleteHelper {
        AlertDialog dialog;
        ConfirmCallback pending;

        /** Readies the confirm dialog before the page asks for it. */
        public void prepare() {
            // Builds only once; later calls reuse it. The positive listener is left null here and
            // set in onDeleteConfirm. Cancel only reports to CloseTrackClickListener, leaving
            // pending in place until the next onDeleteConfirm replaces it.
            if (dialog == null) {
                dialog = new AlertDialog.Builder(RepeatCleanActivity.this)
                        .setMessage(R.string.repeat_delete_confirm)
                        .setPositiveButton(R.string.repeat_delete, null)
                        .setNegativeButton(android.R.string.cancel, (d, which) -> CloseTrackClickListener.INSTANCE.onClick(null))
                        .create();
            }
        }
    }
}
