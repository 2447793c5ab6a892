/*
 * Binds a Channel to a card tile that shows its title and a green or red live icon. The channel is
 * observed, so the property ids its setters send become dirty bits through onChannelChanged.
 * executeBindings then takes a snapshot of the bits and refreshes only the views those bits gate.
 * Replacing the channel, or invalidating everything, refreshes both views.
 */
package com.dranonor.tv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dranonor.tv.R;
import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.widget.FontTextView;

/**
 * Grid tile of the Channels tab. Flag bits: 0x1 channel replaced, 0x2 title, 0x4 live, 0x8 full
 * invalidate.
 */
public class ChannelHomeItemBinding extends ViewDataBinding {

    public final CardView cardView;
    public final FontTextView titleText;
    public final ImageView liveIcon;
    /**
     * The bound channel. It may be null, which shows no title and the red icon.
     */
    private Channel channel;
    /**
     * Starts as all ones, but the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private static final IncludedLayouts sIncludes;

    public ChannelHomeItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, slot 0, which setChannel registers for the channel.
        super(bindingComponent, root, 1);
        // Three slots: the card root 0, the title 1, the live icon 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardView = ((CardView) bindings[0]);
        this.cardView.setTag(null);
        this.titleText = ((FontTextView) bindings[1]);
        this.titleText.setTag(null);
        this.liveIcon = ((ImageView) bindings[2]);
        this.liveIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setChannel(Channel variable) {
        // Registers the new channel so its property changes arrive in onFieldChange as local field
        // 0.
        updateRegistration(0, variable);
        this.channel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the channel id that setVariable handles.
        notifyPropertyChanged(2);
        // Schedules a rebind. With 0x1 set both gates pass, so the title and the icon refresh.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 on its own passes both gates, 0xb and 0xd, so everything is rebound.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2: // channel
                // A value that is not a Channel throws ClassCastException here, and null clears
                // the tile.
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
                // Only local field 0, the channel, is observed.
                return onChannelChanged((Channel) object, fieldId);
        }
        return false;
    }

    private boolean onChannelChanged(Channel channel, int fieldId) {
        switch (fieldId) {
            // Id 0 means all properties changed. It is treated like a new channel, so both views
            // refresh.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 16: { // title
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 10: { // live
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Other ids, such as those sent by setUrl and setSaved, return false and change nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String channelTitle = null;
        Drawable channelIsLiveIcon = null;
        boolean channelIsLive = false;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives mid-bind sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after channel.setTitle the flags are 0x2. Since 0x2 & 0xb is non-zero, the
        // title is read; since 0x2 & 0xd is zero, the icon is left as it was.
        Channel channel = this.channel;
        // 0xb = 0x8 | 0x2 | 0x1 gates the title.
        if ((dirtyFlags & 0xbL) != 0) {
            if (channel != null) {
                // read channel.title
                channelTitle = channel.getTitle();
            }
        }
        // 0xd = 0x8 | 0x4 | 0x1 gates the live flag and its icon; a null channel shows dead.
        if ((dirtyFlags & 0xdL) != 0) {
            if (channel != null) {
                // read channel.live
                channelIsLive = channel.isLive();
            }
            // read channel.live ? @drawable/ic_stop_green_24dp : @drawable/ic_stop_red_24dp
            channelIsLiveIcon = channelIsLive
                    ? getDrawableFromResource(this.liveIcon, R.drawable.ic_stop_green_24dp)
                    : getDrawableFromResource(this.liveIcon, R.drawable.ic_stop_red_24dp);
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // Views are written only after all reads, and only for the gates that passed.
            TextViewBindingAdapter.setText(this.titleText, channelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.liveIcon, channelIsLiveIcon);
        }
    }

    public static ChannelHomeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag string; any other view throws.
        if (!"layout/content_item_channel_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChannelHomeItemBinding(bindingComponent, view);
    }
}
