/*
 * Binds the tools screen: a root coordinator layout, a toolbar exposed as a public field, and an
 * included content_tools layout bound through a ToolsBinding. There are no variables or observed
 * fields, so a rebind only clears this binding's flag and runs the included binding's pending
 * work.
 */
package com.dranonor.tv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.dranonor.tv.R;

public class ActivityToolsBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    private final ToolsBinding contentTools;
    private final CoordinatorLayout coordinatorLayout;
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    private static final IncludedLayouts sIncludes;

    static {
        // Three slots: the root at 0, the included content_tools at 1 and the toolbar at 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"content_tools"},
                new int[]{1},
                new int[]{R.layout.content_tools});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public ActivityToolsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentTools = ((ToolsBinding) bindings[1]);
        this.coordinatorLayout = ((CoordinatorLayout) bindings[0]);
        this.coordinatorLayout.setTag(null);
        this.toolbar = ((Toolbar) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated together with this one, so both rebind together.
        contentTools.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has any.
        if (contentTools.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        contentTools.executePendingBindings();
    }

    public static ActivityToolsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from the activity_tools layout.
        if (!"layout/activity_tools_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityToolsBinding(bindingComponent, view);
    }
}
