/*
 * Binds a Category and a checked flag to a chip made of a root layout, a FontTextView title and a
 * check icon. The setters, and the registered category's own change notices, only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later swaps those bits out under the lock and
 * updates only the views whose bits are set. The constructor maps the views from the tagged layout
 * and ends with a full invalidate, so the first pass draws everything.
 */
package com.dranonor.tv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dranonor.tv.data.model.Category;
import com.dranonor.tv.widget.FontTextView;

/**
 * Category chip. Flag bits: 0x1 category replaced, 0x2 checked, 0x4 title, 0x8 full invalidate.
 * A checked chip is selected and shows its check icon; an unchecked one hides it (GONE).
 */
public class ContentItemCheckedCategoryBinding extends ViewDataBinding {

    public final LinearLayout chipLayout;
    public final FontTextView titleText;
    public final ImageView checkIcon;
    private Category category;
    private boolean checked;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x8; each executeBindings pass resets it to 0.
     */
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private static final IncludedLayouts sIncludes;

    public ContentItemCheckedCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; its only slot, 0, is the category
        // registered in setCategory.
        super(bindingComponent, root, 1);
        // Three slots: the chip root 0, the title 1, the check icon 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.chipLayout = ((LinearLayout) bindings[0]);
        // Clears the binding tag of each view once it has been mapped into its field.
        this.chipLayout.setTag(null);
        this.titleText = ((FontTextView) bindings[1]);
        this.titleText.setTag(null);
        this.checkIcon = ((ImageView) bindings[2]);
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setCategory(Category variable) {
        // Moves the change listener to this category, so its later property changes reach
        // onFieldChange as local field 0.
        updateRegistration(0, variable);
        this.category = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the category id that setVariable handles.
        notifyPropertyChanged(1);
        // Only schedules the pass; the views change when executeBindings runs, so titleText read
        // straight after still shows the old text.
        super.requestRebind();
    }

    public void setChecked(boolean variable) {
        // A plain boolean is not observed, so only another setChecked call marks it dirty.
        this.checked = variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 4 is the checked id that setVariable handles.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x8 alone is enough, because both masks in executeBindings
            // include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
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
            case 1: // category
                setCategory((Category) variable);
                break;
            case 4: // checked; a null Boolean counts as unchecked
                // Boolean.TRUE.equals also turns a value that is not a Boolean into false instead
                // of throwing ClassCastException.
                setChecked(Boolean.TRUE.equals(variable));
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
                // The cast holds because local field 0 is only ever registered with a Category.
                return onCategoryChanged((Category) object, fieldId);
        }
        return false;
    }

    private boolean onCategoryChanged(Category category, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports that the whole object changed, so it marks the same bit as
            // replacing the category.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 16: { // title
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Changes to any other property of the category are ignored, since no view shows them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String categoryTitle = null;
        synchronized (this) {
            // Read and clear under one lock, so a setter that runs during this pass sets bits for
            // the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to locals so the whole pass uses one category and one checked value, even if a
        // setter runs meanwhile.
        Category category = this.category;
        boolean checked = this.checked;
        // 0xd = 0x8 | 0x4 | 0x1 gates the title.
        if ((dirtyFlags & 0xdL) != 0) {
            if (category != null) {
                // read category.title
                categoryTitle = category.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // A null category leaves categoryTitle null, so the title view shows no text.
            TextViewBindingAdapter.setText(this.titleText, categoryTitle);
        }
        // 0xa = 0x8 | 0x2 gates the checked state.
        if ((dirtyFlags & 0xaL) != 0) {
            this.chipLayout.setSelected(checked);
            // GONE rather than INVISIBLE, so an unchecked chip also gives up the icon's space.
            this.checkIcon.setVisibility(checked ? View.VISIBLE : View.GONE);
        }
    }

    public static ContentItemCheckedCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this chip layout carries this tag; any other view fails here
        // before the constructor casts the wrong views.
        if (!"layout/content_item_checked_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentItemCheckedCategoryBinding(bindingComponent, view);
    }
}
