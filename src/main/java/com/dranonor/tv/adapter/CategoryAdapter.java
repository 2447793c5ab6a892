package com.dranonor.tv.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * List adapter with a selection. Each item is bound as the row's channel or, when the row has
 * none, its category; the row's checked variable shows whether the item is selected.
 */
public class CategoryAdapter<T> extends RecyclerView.Adapter<ItemAdapter.BindingHolder> {

    private final int layoutId;
    private final List<T> items = new ArrayList<>();
    private final TreeSet<Integer> selected = new TreeSet<>();

    public CategoryAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * A copy of the items, in order.
     */
    public List<T> getItems() {
        return new ArrayList<>(items);
    }

    /**
     * Replaces the equal item, or appends the item when there is none.
     */
    public void addItem(T item) {
        int position = items.indexOf(item);
        if (position < 0) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        } else {
            items.set(position, item);
            notifyItemChanged(position);
        }
    }

    public void clearItems() {
        items.clear();
        selected.clear();
        notifyDataSetChanged();
    }

    public int indexOf(T item) {
        return items.indexOf(item);
    }

    /**
     * Selects the item at position alone; a position out of range selects none.
     */
    public void select(int position) {
        selected.clear();
        if (position >= 0 && position < items.size()) {
            selected.add(position);
        }
        notifyDataSetChanged();
    }

    public void toggle(int position) {
        if (!selected.remove(position)) {
            selected.add(position);
        }
        notifyItemChanged(position);
    }

    public List<T> getSelectedItems() {
        List<T> result = new ArrayList<>();
        for (int position : selected) {
            result.add(items.get(position));
        }
        return result;
    }

    /**
     * The first selected item, or null when none is selected.
     */
    public T getSelectedItem() {
        return selected.isEmpty() ? null : items.get(selected.first());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemAdapter.BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemAdapter.BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemAdapter.BindingHolder holder, int position) {
        T item = items.get(position);
        if (!holder.binding.setVariable(2, item)) {
            holder.binding.setVariable(1, item);
        }
        holder.binding.setVariable(4, selected.contains(position));
        holder.binding.executePendingBindings();
    }
}
