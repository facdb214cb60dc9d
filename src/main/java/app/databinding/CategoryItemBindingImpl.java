/*
 * Fills a category item's image and name from a SingleCategory. The constructor locates the views,
 * clears their binding tags and marks everything dirty. setCategory records the value, sets bit
 * 0x1 and schedules a rebind. The following executeBindings pass takes and clears the flags and,
 * if bit 0x1 or 0x2 is set, pushes the image and name through the binding adapters. mDirtyFlags is
 * read and written only under the instance lock.
 */
package app.databinding;

import com.rd.allwishes.greetingmaker.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elvizo.apis.models.SingleCategory;
import com.google.android.material.card.MaterialCardView;
import com.rd.allwishes.greetingmaker.custom.views.CategoryImageView;

import app.ui.common.ImageBindingAdapters;

@SuppressWarnings("unchecked")
public class CategoryItemBindingImpl extends CategoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cardView has no binding expression, so it is found by id into slot 3. Slot 0 is the
        // root, and slots 1 and 2 hold the name and image views.
        sViewsWithIds.put(R.id.cardView, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CategoryImageView) bindings[2]
            , (MaterialCardView) bindings[3]
            , (TextView) bindings[1]
            );
        this.categoryImage.setTag(null);
        this.categoryName.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. It replaces the flags rather than ORing into them,
                // so an earlier 0x1 is dropped, but the 0x3 test in executeBindings still passes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCategory(@Nullable SingleCategory category) {
        this.category = category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setCategory arriving while the
            // views are being set adds a fresh bit and schedules another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        SingleCategory category = this.category;
        java.lang.String categoryCategoryImage = null;
        java.lang.String categoryName1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null category leaves both strings null, and the adapters still receive those
                // nulls. For example, setCategory(null) with flags 0x1 sends a null image and null
                // text.
                if (category != null) {
                    categoryCategoryImage = category.getImage();
                    categoryName1 = category.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.setCategoryImage(this.categoryImage, categoryCategoryImage);
            TextViewBindingAdapter.setText(this.categoryName, categoryName1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
