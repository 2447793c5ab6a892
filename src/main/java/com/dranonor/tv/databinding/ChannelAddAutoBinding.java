/*
 * Binds the automatic channel-add layout, whose root is a RecyclerView, and exposes that view as
 * channelList. It declares no variables and observes nothing, so a bind pass only clears its dirty
 * flag.
 */
package com.dranonor.tv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for fragment_channel_add_auto with no variables; the root is the channel list itself.
 */
public class ChannelAddAutoBinding extends ViewDataBinding {

    public final RecyclerView channelList;
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private static final IncludedLayouts sIncludes;

    public ChannelAddAutoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange has nothing to report for this binding.
        super(bindingComponent, root, 0);
        // One slot: the root list.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.channelList = ((RecyclerView) bindings[0]);
        // Removes the layout tag string that bind checked, once the view has been matched.
        this.channelList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variable ids exist here, so every id returns false and the caller's value is dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock; with nothing to bind, the only effect is that
        // hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ChannelAddAutoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry the tag string set when this layout was inflated; any other view
        // throws, with its tag in the message.
        if (!"layout/fragment_channel_add_auto_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChannelAddAutoBinding(bindingComponent, view);
    }
}
