/*
 * Data binding for the fragment_tv_tools layout, with only a root RelativeLayout, no stored
 * variables and no observed fields. The constructor maps one view and marks it dirty.
 * executeBindings only clears the bits, so hasPendingBindings stays true from construction until
 * the first binding pass.
 */
package com.dranonor.tv.databinding;

import android.view.View;
import android.widget.RelativeLayout;

public class FragmentTvToolsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id map means no view is looked up by id, and the root is found through its tag alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public FragmentTvToolsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 declares no observed fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentTvToolsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries this layout's tag, so a view of
        // another layout cannot be bound.
        if (!"layout/fragment_tv_tools_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTvToolsBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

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
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is refused and nothing is stored.
        boolean variableSet = true;
            variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
