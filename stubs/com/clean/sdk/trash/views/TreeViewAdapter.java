// Stand-in for the trash SDK's tree-list adapter: extra rows, then each category row with its
// item rows; a tap on a row flips its selection.
package com.clean.sdk.trash.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.aqqlws.R;
import com.clean.sdk.trash.TrashScanner;

import java.util.ArrayList;
import java.util.List;

import clear.sdk.api.i.trashclear.TrashCategory;
import clear.sdk.api.i.trashclear.TrashInfo;
import clear.sdk.api.utils.FormatUtils;
import node.NodeItem;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<NodeItem> nodes = new ArrayList<>();
    private final List<TreeViewBinder> binders = new ArrayList<>();
    private final Runnable onSelectionChanged;
    private final TrashBinder categoryBinder = new TrashBinder();
    private final TrashBinder infoBinder = new TrashBinder();

    public TreeViewAdapter(Runnable onSelectionChanged) {
        this.onSelectionChanged = onSelectionChanged;
    }

    public void setNodes(List<NodeItem> extraNodes, List<TrashCategory> categories) {
        nodes.clear();
        if (extraNodes != null) {
            nodes.addAll(extraNodes);
        }
        for (TrashCategory category : categories) {
            NodeItem categoryNode = new NodeItem(category, categoryBinder);
            nodes.add(categoryNode);
            for (TrashInfo info : category.trashInfoList) {
                NodeItem infoNode = new NodeItem(info, infoBinder);
                infoNode.parent = categoryNode;
                nodes.add(infoNode);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        TreeViewBinder binder = nodes.get(position).binder;
        if (!binders.contains(binder)) {
            binders.add(binder);
        }
        return binders.indexOf(binder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TreeViewBinder binder = binders.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutId(), parent, false);
        return binder.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NodeItem node = nodes.get(position);
        node.binder.bindViewHolder(holder, position, node);
    }

    private final class TrashBinder extends TreeViewBinder {
        @Override
        public RecyclerView.ViewHolder createViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position, NodeItem node) {
            View row = holder.itemView;
            TextView name = row.findViewById(R.id.tv_trash_name);
            TextView size = row.findViewById(R.id.tv_trash_size);
            CheckBox check = row.findViewById(R.id.cb_trash_select);
            if (node.content instanceof TrashCategory) {
                TrashCategory category = (TrashCategory) node.content;
                name.setText(category.type == TrashScanner.CATEGORY_CACHE ? R.string.trash_category_cache : R.string.trash_category_system);
                size.setText(FormatUtils.formatTrashSize(category.size));
                check.setChecked(category.isSelectedAll);
            } else {
                TrashInfo info = (TrashInfo) node.content;
                name.setText(info.desc);
                size.setText(FormatUtils.formatTrashSize(info.size));
                check.setChecked(info.isSelected);
            }
            int pad = row.getResources().getDimensionPixelSize(R.dimen.trash_row_padding);
            row.setPaddingRelative(node.parent == null ? pad : pad * 3, pad, pad, pad);
            row.setOnClickListener(v -> toggle(node));
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_trash_node;
        }
    }

    private void toggle(NodeItem node) {
        if (node.content instanceof TrashCategory) {
            TrashCategory category = (TrashCategory) node.content;
            boolean select = !category.isSelectedAll;
            for (TrashInfo info : category.trashInfoList) {
                info.isSelected = select;
            }
            TrashScanner.recount(category);
        } else {
            TrashInfo info = (TrashInfo) node.content;
            info.isSelected = !info.isSelected;
            TrashScanner.recount((TrashCategory) node.parent.content);
        }
        notifyDataSetChanged();
        onSelectionChanged.run();
    }
}
