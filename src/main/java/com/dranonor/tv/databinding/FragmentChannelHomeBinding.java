/*
 * Data binding for the fragment_channel_home layout that exposes its floating action button and
 * root and tracks dirty bits, but writes nothing to any view. Its one observed slot is routed to
 * onColorChanged, which sets bit 0x1 only for field id 0, and invalidateAll sets 0x4.
 * executeBindings just takes and clears the bits. setVariable reports ids 5 and 17 as accepted
 * without storing anything, so only hasPendingBindings reflects this state.
 */
package com.dranonor.tv.databinding;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.RelativeLayout;

import com.dranonor.tv.R;
import com.dranonor.tv.data.model.Color;

public class FragmentChannelHomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The fab is the only view found by id, at slot 1, while slot 0 is the root, found through
        // its tag.
        sViewsWithIds.put(R.id.fab, 1);
    }

    public final FloatingActionButton fab;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public FragmentChannelHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.fab = (FloatingActionButton) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentChannelHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Binding fails with a RuntimeException unless the root carries this layout's tag.
        if (!"layout/fragment_channel_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChannelHomeBinding(bindingComponent, view);
    }

    /**
     * Other field ids return false, so their changes schedule no rebind.
     */
    private boolean onColorChanged(Color color, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // With no view bindings, this pass only clears the bits, which makes hasPendingBindings
        // return false until something dirties them again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // variables declared in the layout but not bound to any view
        if (variableId != 5 && variableId != 17) {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onColorChanged((Color) object, fieldId);
        }
        return false;
    }
}
