/*
 * RecyclerView adapter for the result page's rows. Every row is the same layout showing the item's
 * title. Each bind reports the position to the item listener.
 */
package com.galneto.cleaner.business.result.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.aqqlws.R;

import java.util.List;

import listener.DeleteListener;
import resultdata.ResultItem;

/**
 * The result page's rows; each row tells the item listener when it is shown.
 */
public class ResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<ResultItem> items;
    /**
     * Not read or written in this class.
     */
    public boolean newsShowReported;
    public final int cleanType;
    private final DeleteListener.ItemListener itemListener;

    public ResultListAdapter(int cleanType, List<ResultItem> items, DeleteListener.ItemListener itemListener) {
        this.cleanType = cleanType;
        this.items = items;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_result_item)).setText(items.get(position).title);
        // Runs on every bind, so a row scrolled off and back is reported again.
        itemListener.onItemShown(position);
    }
}
