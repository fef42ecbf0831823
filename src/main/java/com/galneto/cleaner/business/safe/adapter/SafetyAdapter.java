/*
 * Base for the safety result's two row lists: it binds each SafetyItem into the shared item_safety
 * layout and leaves the button's label and action to the subclass. The subclass passes a string id
 * to the constructor and supplies a fresh click listener per item. onBindViewHolder fits that
 * listener to the button each time a row is bound.
 */
package com.galneto.cleaner.business.safe.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.safe.SafetyResultActivity;

import java.util.List;

import safety.SafetyItem;

/** The safety result's rows: title, content and a button that runs the kind's click listener. */
public abstract class SafetyAdapter extends RecyclerView.Adapter<SafetyAdapter.ViewHolder> {
    /**
     * Public so that click listeners, which receive the adapter, can reach the page and the rows.
     */
    public final SafetyResultActivity activity;
    public final List<SafetyItem> items;
    private final int buttonText;

    public SafetyAdapter(SafetyResultActivity activity, List<SafetyItem> items, int buttonText) {
        this.activity = activity;
        this.items = items;
        this.buttonText = buttonText;
    }

    public abstract View.OnClickListener clickListener(SafetyItem item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_safety, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SafetyItem item = items.get(position);
        holder.title.setText(item.title);
        holder.content.setText(item.content);
        holder.button.setText(buttonText);
        // Set on every bind because holders are recycled; a listener kept from an earlier bind
        // would act on another row's item.
        holder.button.setOnClickListener(clickListener(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView content;
        public final TextView button;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_safety_title);
            content = itemView.findViewById(R.id.tv_safety_content);
            button = itemView.findViewById(R.id.btn_safety_action);
        }
    }
}
