/*
 * Binds a Category to a card that shows its title and a compact form of its count. The category is
 * observed under local id 0, and each change sets its own dirty bit: 0x1 for a new or wholly
 * changed category, 0x4 for the title and 0x8 for the count, while invalidateAll sets 0x10.
 * executeBindings reads only the properties whose bits are set and updates only the matching text
 * views.
 */
package com.dranonor.tv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.dranonor.tv.control.util.NumberFormatter;
import com.dranonor.tv.data.model.Category;
import com.dranonor.tv.widget.FontTextView;

public class ContentCategoryBinding extends ViewDataBinding {

    public final CardView cardView;
    public final FontTextView titleText;
    public final FontTextView countText;
    private Category category;
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private static final IncludedLayouts sIncludes;

    public ContentCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: the category.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardView = ((CardView) bindings[0]);
        this.cardView.setTag(null);
        this.titleText = ((FontTextView) bindings[1]);
        this.titleText.setTag(null);
        this.countText = ((FontTextView) bindings[2]);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setCategory(Category variable) {
        // Moves the change listener to the new category, which may be null.
        updateRegistration(0, variable);
        this.category = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit, and it is included in both masks in executeBindings.
            mDirtyFlags = 0x10L;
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
            case 1: // category
                setCategory((Category) variable);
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
                return onCategoryChanged((Category) object, fieldId);
        }
        return false;
    }

    private boolean onCategoryChanged(Category category, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field ids 16 and 8 are the title and count properties; any other id except 0 is
            // ignored and returns false.
            case 16: { // title
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 8: { // count
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String categoryTitle = null;
        String categoryCountTruncated = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Category category = this.category;
        long categoryCount = 0L;
        // 0x1d is 0x1 | 0x4 | 0x8 | 0x10, the union of the two masks below.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x15 is 0x1 | 0x4 | 0x10. A title-only change sets 0x4, which passes this test but
            // fails 0x19, so only the title text is reset.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (category != null) {
                        // read category.title
                        categoryTitle = category.getTitle();
                    }
            }
            // 0x19 is 0x1 | 0x8 | 0x10, so a count change reformats only the count.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (category != null) {
                        // read category.count
                        categoryCount = category.getCount();
                    }


                    // read com.dranonor.tv.control.util.NumberFormatter.formatCompact(category.count)
                    categoryCountTruncated = NumberFormatter.formatCompact(categoryCount);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // With a null category the title is set to null.
            TextViewBindingAdapter.setText(this.titleText, categoryTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With a null category the count stays 0L, and formatCompact(0) is what gets shown.
            TextViewBindingAdapter.setText(this.countText, categoryCountTruncated);
        }
    }

    public static ContentCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/content_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentCategoryBinding(bindingComponent, view);
    }
}
