/*
 * Binds the manual channel-add form and exposes its button, its category list and three text
 * fields. The views are found by id through a fixed slot map. With no variables and no observed
 * fields, a bind pass does nothing beyond clearing the dirty flag.
 */
package com.dranonor.tv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dranonor.tv.R;

/**
 * Binding for fragment_channel_add_manual with no variables; it only exposes the form's views.
 */
public class ChannelAddManualBinding extends ViewDataBinding {

    public final FloatingActionButton fab;
    public final RecyclerView categoryList;
    public final EditText urlEdit;
    public final EditText titleEdit;
    public final EditText detailsEdit;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Six slots: the root 0, then the five views found by id.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, and the casts in the constructor must
        // use the same numbers.
        sViewsWithIds.put(R.id.fab, 1);
        sViewsWithIds.put(R.id.categoryList, 2);
        sViewsWithIds.put(R.id.urlEdit, 3);
        sViewsWithIds.put(R.id.titleEdit, 4);
        sViewsWithIds.put(R.id.detailsEdit, 5);
    }

    private static final IncludedLayouts sIncludes;

    public ChannelAddManualBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count must cover the root slot plus the five id slots above, since every slot index
        // is read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Only the root's tag is cleared; the other five views are matched by id.
        this.rootLayout.setTag(null);
        this.fab = ((FloatingActionButton) bindings[1]);
        this.categoryList = ((RecyclerView) bindings[2]);
        this.urlEdit = ((EditText) bindings[3]);
        this.titleEdit = ((EditText) bindings[4]);
        this.detailsEdit = ((EditText) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. The constructor's call leaves it set until the first bind.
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
        // Every id returns false, because this layout declares no variables.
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
        synchronized (this) {
            // Snapshot and clear under the lock; this only resets the flag so hasPendingBindings
            // turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ChannelAddManualBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_channel_add_manual carries this tag; any other view
        // throws, with its tag in the message.
        if (!"layout/fragment_channel_add_manual_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChannelAddManualBinding(bindingComponent, view);
    }
}
