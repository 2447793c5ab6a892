package com.dranonor.tv.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranonor.tv.touch.ChannelCategoryHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter binding each item to the layout as its channel variable. Items are kept once:
 * equal items replace each other.
 */
public class ItemAdapter<T> extends RecyclerView.Adapter<ItemAdapter.BindingHolder> {

    private final int layoutId;
    private final List<T> items = new ArrayList<>();
    private ChannelCategoryHandler touchListener;

    public ItemAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public void add(T item) {
        if (!items.contains(item)) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    public void addAll(List<T> items) {
        for (T item : items) {
            add(item);
        }
    }

    /**
     * Replaces the equal item, or adds the item when there is none.
     */
    public void update(T item) {
        int position = items.indexOf(item);
        if (position < 0) {
            add(item);
        } else {
            items.set(position, item);
            notifyItemChanged(position);
        }
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setTouchListener(ChannelCategoryHandler touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    /**
     * The row's child views carry its position as their tag and report their clicks to the touch
     * listener.
     */
    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        holder.binding.setVariable(2, items.get(position));
        holder.binding.executePendingBindings();
        View root = holder.binding.getRoot();
        if (root instanceof ViewGroup && touchListener != null) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                child.setTag(position);
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        touchListener.dispatchChildClick(v);
                    }
                });
            }
        }
    }

    /**
     * Holds a row's binding; CategoryAdapter's rows use it too.
     */
    static class BindingHolder extends RecyclerView.ViewHolder {

        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
