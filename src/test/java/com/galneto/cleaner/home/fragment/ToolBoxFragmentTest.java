/*
 * Checks the tool box tab's list: its section titles, its rows of tool names, the page each tool
 * opens, which tools send a non-member to the VIP offer, and how the Recently used section is
 * built. showToolBox lays the list out at a fixed size so every row exists as a child view. lines
 * and tap then walk those children, treating TextView children as titles and ViewGroup children as
 * rows of TextViews. recentUse shows the list a second time to check what survives a new main
 * screen.
 */
package com.galneto.cleaner.home.fragment;

import static com.galneto.cleaner.home.fragment.TabTestSupport.opened;
import static com.galneto.cleaner.home.fragment.TabTestSupport.show;
import static com.galneto.cleaner.home.fragment.TabTestSupport.vipPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galneto.cleaner.business.battery.activity.MonitorBatteryInfoActivity;
import com.galneto.cleaner.business.battery.activity.PowerSavingActivity;
import com.galneto.cleaner.business.clean.CoolingDownActivity;
import com.galneto.cleaner.business.clean.DeepClearActivity;
import com.galneto.cleaner.business.clean.QQCleanActivity;
import com.galneto.cleaner.business.clean.TrashCleanActivity;
import com.galneto.cleaner.business.clean.WxCleanActivity;
import com.galneto.cleaner.business.speed.SpeedBenchActivity;
import com.galneto.cleaner.home.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolBoxFragmentTest {

    private static RecyclerView showToolBox() {
        RecyclerView list = (RecyclerView) show(MainActivity.TAG_TOOL_BOX, ToolBoxFragment.class).requireView();
        // Tall enough for every row, as if scrolled through.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** The texts of the list's lines in order: a title, or a row's tool names joined by "|". */
    private static List<String> lines(RecyclerView list) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A bare TextView is a title. Anything else is taken as a row, and each of its
            // children is cast to TextView, so a row holding any other view type throws here.
            if (list.getChildAt(i) instanceof TextView) {
                lines.add(((TextView) list.getChildAt(i)).getText().toString());
            } else {
                ViewGroup row = (ViewGroup) list.getChildAt(i);
                StringBuilder names = new StringBuilder();
                for (int j = 0; j < row.getChildCount(); j++) {
                    // A row holding Speed test and Wi-Fi guard, for example, gives "Speed
                    // test|Wi-Fi guard".
                    names.append(j == 0 ? "" : "|").append(((TextView) row.getChildAt(j)).getText());
                }
                lines.add(names.toString());
            }
        }
        return lines;
    }

    private static void tap(RecyclerView list, String tool) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof ViewGroup) {
                ViewGroup row = (ViewGroup) list.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); j++) {
                    if (((TextView) row.getChildAt(j)).getText().toString().equals(tool)) {
                        row.getChildAt(j).performClick();
                        return;
                    }
                }
            }
        }
        // Reached only when no row holds the label, so a renamed tool fails loudly with its name
        // instead of passing silently.
        throw new AssertionError("no tool " + tool);
    }

    @Test
    public void eachToolOpensItsPageAndTheGatedOnesTheVipOffer() {
        RecyclerView list = showToolBox();
        assertEquals(Arrays.asList("Wi-Fi tools", "Speed test|Wi-Fi guard|Network check|Wi-Fi speed-up",
                "Space clean", "WeChat clean|QQ clean|Large file clean|System fragments",
                "Battery tools", "Power saving|Charge protection|Battery monitor|Battery cooling"), lines(list));
        // No member is set up in this test, so the gated tools are expected to open the VIP page's
        // class and the others their own activity.
        String[][] tools = {
                {"Speed test", SpeedBenchActivity.class.getName()},
                {"Wi-Fi guard", vipPage()},
                {"Network check", vipPage()},
                {"Wi-Fi speed-up", vipPage()},
                {"WeChat clean", WxCleanActivity.class.getName()},
                {"QQ clean", QQCleanActivity.class.getName()},
                {"Large file clean", TrashCleanActivity.class.getName()},
                {"System fragments", DeepClearActivity.class.getName()},
                {"Power saving", PowerSavingActivity.class.getName()},
                {"Charge protection", vipPage()},
                {"Battery monitor", MonitorBatteryInfoActivity.class.getName()},
                {"Battery cooling", CoolingDownActivity.class.getName()},
        };
        for (String[] tool : tools) {
            tap(list, tool[0]);
            // The tool name is used as the assertion message, so a failure says which tool opened
            // the wrong page.
            assertEquals(tool[0], tool[1], opened());
        }
        // A plain page shows the title its tool sends, in its action bar.
        tap(list, "System fragments");
        Intent deepClean = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<View> title = new ArrayList<>();
        // The activity is built from the exact intent that was tapped. The title must be found by
        // its text in the decor view, and it must be on screen, not merely present.
        Robolectric.buildActivity(DeepClearActivity.class, deepClean).setup().get().getWindow().getDecorView()
                .findViewsWithText(title, "System fragments", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(title.get(0).isShown() && title.get(0).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void recentUseKeepsTheLastFourToolsAcrossARestart() {
        RecyclerView list = showToolBox();
        // There are six taps, with WeChat clean tapped twice. The list keeps the newest first,
        // drops duplicates and keeps four, so QQ clean, tapped second, falls off: WeChat, Battery
        // cooling, Battery monitor, Speed test.
        for (String tool : new String[] {"WeChat clean", "QQ clean", "Speed test", "Battery monitor", "Battery cooling", "WeChat clean"}) {
            tap(list, tool);
        }
        // Calling showToolBox again builds a new main screen, so the recent line must come from
        // stored state rather than from the first fragment.
        List<String> lines = lines(showToolBox());
        assertEquals("Recently used", lines.get(0));
        assertEquals("WeChat clean|Battery cooling|Battery monitor|Speed test", lines.get(1));
        assertEquals("Wi-Fi tools", lines.get(2));
    }
}
