/*
 * Data binding for the fragment_channel_edit layout that copies a Channel's url, title and details
 * into three EditTexts. The constructor maps nine views and marks everything dirty. setChannel
 * registers for the Channel's property notifications, sets a dirty bit and schedules a rebind.
 * executeBindings later takes and clears the bits and writes only the texts whose bits are set.
 * Bit 0x1 means the whole channel changed, 0x2 the url, 0x4 the title and 0x8 a full invalidation.
 */
package com.dranonor.tv.databinding;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dranonor.tv.R;
import com.dranonor.tv.data.model.Channel;

public class FragmentChannelEditBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views found by id take slots 4 to 8 of the bindings array. Slots 0 to 3 hold the root
        // and the three EditTexts, which are found through their layout tags instead.
        sViewsWithIds.put(R.id.fab, 4);
        sViewsWithIds.put(R.id.recyclerViewCategory, 5);
        sViewsWithIds.put(R.id.viewUrl, 6);
        sViewsWithIds.put(R.id.viewTitle, 7);
        sViewsWithIds.put(R.id.viewDetails, 8);
    }

    public final EditText detailsEdit;
    public final EditText titleEdit;
    public final EditText urlEdit;
    public final FloatingActionButton fab;
    public final RecyclerView categoryList;
    public final TextInputLayout detailsLayout;
    public final TextInputLayout titleLayout;
    public final TextInputLayout urlLayout;
    private final RelativeLayout rootLayout;
    private Channel channel;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces this with 0x8.
     */
    private long mDirtyFlags = -1;

    public FragmentChannelEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, local id 0, which holds the Channel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.detailsEdit = (EditText) bindings[3];
        this.detailsEdit.setTag(null);
        this.titleEdit = (EditText) bindings[2];
        this.titleEdit.setTag(null);
        this.urlEdit = (EditText) bindings[1];
        this.urlEdit.setTag(null);
        this.fab = (FloatingActionButton) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryList = (RecyclerView) bindings[5];
        this.detailsLayout = (TextInputLayout) bindings[8];
        this.titleLayout = (TextInputLayout) bindings[7];
        this.urlLayout = (TextInputLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentChannelEditBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's marker, so a view inflated from another
        // layout cannot be bound here.
        if (!"layout/fragment_channel_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChannelEditBinding(bindingComponent, view);
    }

    /**
     * Field id 0 means all properties changed, 16 the title and 19 the url, and any other id
     * returns false and schedules nothing. For example, a title notification sets 0x4, so the next
     * pass rewrites only titleEdit.
     */
    private boolean onChannelChanged(Channel channel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        // title
        else if (fieldId == 16) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        // url
        else if (fieldId == 19) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        // Registering at local id 0 routes this channel's notifications to onFieldChange case 0,
        // and from there to onChannelChanged.
        updateRegistration(0, channel);
        this.channel = channel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // channel
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the bits under the lock means changes that arrive during the
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelDetails = null;
        java.lang.String channelUrl = null;
        java.lang.String channelTitle = null;
        com.dranonor.tv.data.model.Channel channel = this.channel;

        // Mask 0x9 is the channel bit plus the invalidation bit. Details has no field bit of its
        // own, so it refreshes only when the channel is replaced or everything is invalidated.
        // Mask 0xd adds the title bit and 0xb adds the url bit.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null channel leaves the strings null, so the matching EditTexts are given null
                // text.
                if (channel != null) {
                    // read channel.details
                    channelDetails = channel.getDetails();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (channel != null) {
                    // read channel.title
                    channelTitle = channel.getTitle();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                if (channel != null) {
                    // read channel.url
                    channelUrl = channel.getUrl();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailsEdit, channelDetails);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, channelTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.urlEdit, channelUrl);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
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
        // Id 2 is the same id passed to notifyPropertyChanged in setChannel. Any other id returns
        // false and changes nothing.
        boolean variableSet = true;
        // channel
        if (2 == variableId) {
            setChannel((Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChannelChanged((Channel) object, fieldId);
        }
        return false;
    }
}
