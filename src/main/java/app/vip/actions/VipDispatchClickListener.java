/*
 * One click listener class serves two unrelated buttons, chosen by kind and by how first and
 * second are cast. Kind 0 accepts the add-service offer: it stops the countdown, logs the
 * agreement click and calls joinMembership. Any other kind handles a price row tap in
 * VipIntroMenu1Adapter. It clears the selection on the price items, reports the tapped price
 * through onPriceSelected, marks that price selected and redraws the rows.
 */
package app.vip.actions;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galneto.cleaner.business.vip.data.entity.VipPriceInfo;
import com.galneto.cleaner.business.vip.ui.activity.VipAddServiceActivity;
import com.galneto.cleaner.business.vip.ui.activity.adapter.VipIntroMenu1Adapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import stats.StatisticsManager;

public final class VipDispatchClickListener implements View.OnClickListener {
    // 0:Timer|VipAddServiceActivity
    // else:VH|VipIntroMenu1Adapter
    public final int kind;

    /**
     * Their runtime types must match kind, since onClick casts them without checks.
     */
    public final Object first;
    public final Object second;

    public VipDispatchClickListener(@NonNull Object first ,
                             @NonNull Object second ,
                             int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override public void onClick(View view) {
        switch (kind) {
            case 0:
                CountDownTimer timer = (CountDownTimer) first;
                VipAddServiceActivity activity = (VipAddServiceActivity) second;
                timer.cancel();
                StatisticsManager.getInstance().onEvent("new_event", "new_event_dingyue_xieyi_click");
                activity.joinMembership();
                break;
            default:
                VipIntroMenu1Adapter.VH viewHolder = (VipIntroMenu1Adapter.VH) first;
                VipIntroMenu1Adapter adapter = (VipIntroMenu1Adapter) second;
                RecyclerView.ViewHolder holder = (VipIntroMenu1Adapter.VipPriceVH) viewHolder;
                Log.d("VipIntroMenu1Adapter", String.valueOf(holder.getBindingAdapterPosition()));
                // Skips taps on a holder that is no longer bound, whose position is negative.
                if (holder.getBindingAdapterPosition() >= 0) {
                    // 先清除所有价格项的选中状态
                    for (VipIntroItem item : adapter.priceItems) {
                        // Only type 1 rows are cleared, while the tapped row is marked selected
                        // below whatever its type.
                        if (item.type == 1) {
                            VipPriceInfo info = item.priceInfo;
                            if (info == null) {
                                continue;
                            }
                            info.setSelected(false);
                        }
                    }
                    VipPriceInfo clickedInfo = adapter.priceItems.get(holder.getBindingAdapterPosition()).priceInfo;
                    if (clickedInfo != null) {
                        Function2 onPriceSelected = adapter.onPriceSelected;
                        if (onPriceSelected != null) {
                            // The callback runs before setSelected(true), so at that moment the
                            // tapped price, if its row is type 1, still reports not selected.
                            onPriceSelected.invoke(clickedInfo, holder.getBindingAdapterPosition());
                        }
                    }
                    // The row is read from the list again after the callback, so any change the
                    // callback made to it is what gets marked. With 4 items the redraw below
                    // covers positions 1 to 3.
                    VipPriceInfo selectedInfo = adapter.priceItems.get(holder.getBindingAdapterPosition()).priceInfo;
                    if (selectedInfo != null) {
                        selectedInfo.setSelected(true);
                    }
                    // Rows from position 1 onward are redrawn and row 0 is left alone. The count
                    // is the list's last index.
                    adapter.notifyItemRangeChanged(1, CollectionsKt.getLastIndex(adapter.priceItems));
                }
                break;
        }
    }
}
