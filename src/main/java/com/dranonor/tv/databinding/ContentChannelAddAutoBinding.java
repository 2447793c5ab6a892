/*
 * Binds a Channel to a card that has a name text, a live icon and a saved icon. The channel is
 * observed under local id 0. A new or wholly changed channel sets 0x1, the url, live and saved
 * properties set 0x4, 0x8 and 0x10, and invalidateAll sets 0x20. executeBindings reads only the
 * properties whose bits are set, along with any set by 0x1 or 0x20, and then updates only the
 * matching views. The name text receives the url, the live icon gets a green or a red stop
 * drawable, and the saved icon has its visibility set.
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

public class ContentChannelAddAutoBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageView liveIcon;
    public final ImageView savedIcon;
    public final FontTextView nameText;
    private Channel channel;
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private static final IncludedLayouts sIncludes;

    public ContentChannelAddAutoBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: the channel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slots follow the layout: 0 is the card, 1 the name text, 2 the live icon and 3 the saved
        // icon.
        this.cardView = ((CardView) bindings[0]);
        this.cardView.setTag(null);
        this.liveIcon = ((ImageView) bindings[2]);
        this.liveIcon.setTag(null);
        this.savedIcon = ((ImageView) bindings[3]);
        this.savedIcon.setTag(null);
        this.nameText = ((FontTextView) bindings[1]);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setChannel(Channel variable) {
        // Re-registers the listener on the new channel, so changes on the old one no longer mark
        // this binding dirty.
        updateRegistration(0, variable);
        this.channel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask below, so invalidateAll refreshes all three views.
            mDirtyFlags = 0x20L;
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
                setChannel((Channel) variable);
                break;
            // recyclerViewItemClickListener is accepted, so the call returns true, but nothing is
            // stored.
            case 13: // recyclerViewItemClickListener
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
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field ids 19, 10 and 14 are the url, live and saved properties; each sets a separate
            // bit, so only its own view is refreshed.
            case 19: { // url
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 10: { // live
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 14: { // saved
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String channelUrl = null;
        Channel channel = null;
        int channelIsSavedViewVISIBLEViewINVISIBLE = 0;
        Drawable channelIsLiveLiveIconAndroidDrawableIcStopGreen24dpLiveIconAndroidDrawableIcStopRed24dp = null;
        boolean channelIsSaved = false;
        boolean channelIsLive = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        channel = this.channel;
        // 0x3d is 0x1 | 0x4 | 0x8 | 0x10 | 0x20, the union of the three masks below.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x25 is 0x1 | 0x4 | 0x20: a new channel, a url change or a full rebind.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (channel != null) {
                        // read channel.url
                        channelUrl = channel.getUrl();
                    }
            }
            // 0x29 is 0x1 | 0x8 | 0x20. For example, a live change sets 0x8; 0x8 & 0x29 is 0x8
            // while 0x8 & 0x25 and 0x8 & 0x31 are both 0, so only the live icon is redrawn.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (channel != null) {
                        // read channel.live
                        channelIsLive = channel.isLive();
                    }
                // Records in the local flags which drawable branch was taken: 0x200 for live and
                // 0x100 for not live.
                if((dirtyFlags & 0x29L) != 0) {
                    if(channelIsLive) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read channel.live ? @drawable/ic_stop_green_24dp : @drawable/ic_stop_red_24dp
                    channelIsLiveLiveIconAndroidDrawableIcStopGreen24dpLiveIconAndroidDrawableIcStopRed24dp = channelIsLive ? getDrawableFromResource(liveIcon, R.drawable.ic_stop_green_24dp) : getDrawableFromResource(liveIcon, R.drawable.ic_stop_red_24dp);
            }
            // 0x31 is 0x1 | 0x10 | 0x20: a new channel, a saved change or a full rebind.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (channel != null) {
                        // read channel.saved
                        channelIsSaved = channel.isSaved();
                    }
                // Records in the local flags 0x80 for saved and 0x40 for not saved.
                if((dirtyFlags & 0x31L) != 0) {
                    if(channelIsSaved) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read channel.saved ? View.VISIBLE : View.INVISIBLE
                    channelIsSavedViewVISIBLEViewINVISIBLE = ((channelIsSaved) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {
            // A null channel leaves channelIsLive false, so the red drawable is shown.
            ImageViewBindingAdapter.setImageDrawable(this.liveIcon, channelIsLiveLiveIconAndroidDrawableIcStopGreen24dpLiveIconAndroidDrawableIcStopRed24dp);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout when the channel is not
            // saved.
            this.savedIcon.setVisibility(channelIsSavedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The name text shows the channel's url, which is null when there is no channel.
            TextViewBindingAdapter.setText(this.nameText, channelUrl);
        }
    }

    public static ContentChannelAddAutoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from the content_channel_add_auto layout.
        if (!"layout/content_channel_add_auto_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentChannelAddAutoBinding(bindingComponent, view);
    }
}
