/*
 * Maps the play layout into fields: the root RelativeLayout, and the video view, progress bar and
 * ad view, which the caller drives directly. The binding keeps a channel, but no bound expression
 * reads it. executeBindings therefore only clears the dirty flags and never touches a view.
 */
package com.dranonor.tv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.dranonor.tv.R;
import com.dranonor.tv.data.model.Channel;

import io.vov.vitamio.widget.VideoView;

/**
 * Binding for content_play. The channel is held for the including layout, but no view shows it,
 * so setting it requests no rebind.
 */
public class PlayBinding extends ViewDataBinding {

    public final VideoView videoView;
    public final ProgressBar progressBar;
    public final AdView adView;
    private final RelativeLayout rootLayout;
    private Channel channel;
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Four slots: the root 0, then the three views found by id.
        sViewsWithIds = new SparseIntArray();
        // These ids put the three views in slots 1 to 3 of the array that mapBindings returns.
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.adView, 3);
    }

    private static final IncludedLayouts sIncludes;

    public PlayBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Only the root's tag is cleared; the three views found by id are left as inflated.
        this.rootLayout.setTag(null);
        this.videoView = ((VideoView) bindings[1]);
        this.progressBar = ((ProgressBar) bindings[2]);
        this.adView = ((AdView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    public void setChannel(Channel variable) {
        this.channel = variable;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding ever sets, and executeBindings clears it without
            // drawing anything.
            mDirtyFlags = 0x2L;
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
                // A value that is not a Channel throws ClassCastException here; null is stored as
                // is.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all a pass does, so hasPendingBindings turns false after one
            // pass.
            mDirtyFlags = 0;
        }
    }

    public static PlayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from the play layout, before the constructor
        // casts the mapped slots.
        if (!"layout/content_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlayBinding(bindingComponent, view);
    }
}
