/*
 * Binds the play screen, whose root coordinator layout includes a content_play layout bound
 * through a PlayBinding. The one variable, a Channel, is observed under local id 0. Whenever the
 * channel or the whole binding is marked dirty, the channel is passed down to the included
 * binding, and the child's own pending bindings are then run on every pass.
 */
package com.dranonor.tv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dranonor.tv.R;
import com.dranonor.tv.data.model.Channel;

public class ActivityPlayBinding extends ViewDataBinding {

    private final CoordinatorLayout coordinatorLayout;
    private final PlayBinding contentPlay;
    private Channel channel;
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    private static final IncludedLayouts sIncludes;

    static {
        // Two slots: the root at 0 includes content_play into slot 1.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"content_play"},
                new int[]{1},
                new int[]{R.layout.content_play});
        sViewsWithIds = null;
    }

    public ActivityPlayBinding(DataBindingComponent bindingComponent, View root) {
        // The final 1 reserves one observed field, the channel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.contentPlay = ((PlayBinding) bindings[1]);
        this.coordinatorLayout = ((CoordinatorLayout) bindings[0]);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public Channel getChannel() {
        return this.channel;
    }

    public void setChannel(Channel variable) {
        // Moves the change listener from the old channel to the new one before storing it.
        updateRegistration(0, variable);
        this.channel = variable;
        synchronized (this) {
            // Bit 0x1 means the channel changed; invalidateAll uses bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        // 2 is the channel variable id, the same one setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so it rebinds fully along with this one.
        contentPlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts.
        if (contentPlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2: // channel
                setChannel((Channel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChannelChanged((Channel) object, fieldId);
        }
        return false;
    }

    private boolean onChannelChanged(Channel channel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (field id 0) marks the channel dirty; any other field id
            // returns false.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Channel channel = this.channel;
        // 0x3 covers both bits, so the channel, null included, is handed down after either
        // setChannel or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            this.contentPlay.setChannel(channel);
        }
        // Runs whether or not anything here was dirty.
        contentPlay.executePendingBindings();
    }

    public static ActivityPlayBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlayBinding(bindingComponent, view);
    }
}
