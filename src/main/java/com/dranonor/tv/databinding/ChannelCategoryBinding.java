/*
 * Binds the channel-category content layout, a FrameLayout root with nothing bound into it. With
 * no variables or observed fields, a bind pass only clears its single dirty flag.
 */
package com.dranonor.tv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding for content_channel_category with no variables; only the root is kept.
 */
public class ChannelCategoryBinding extends ViewDataBinding {

    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private static final IncludedLayouts sIncludes;

    public ChannelCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot for the root, and no id map, since no child view is exposed.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = ((FrameLayout) bindings[0]);
        // Drops the layout tag string from the root once it has been matched.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor sets this too, so hasPendingBindings stays true until the first
            // executeBindings.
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
        // No variables are declared, so every id is refused with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with invalidateAll and hasPendingBindings, which write and read the same
        // flags.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ChannelCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from content_channel_category, naming the tag it found.
        if (!"layout/content_channel_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChannelCategoryBinding(bindingComponent, view);
    }
}
