// Stand-in for the trash SDK's tree-list binder: makes and fills the rows of one kind of node.
package com.clean.sdk.trash.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import node.NodeItem;

public abstract class TreeViewBinder {
    public abstract RecyclerView.ViewHolder createViewHolder(View itemView);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position, NodeItem node);

    public abstract int getLayoutId();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
