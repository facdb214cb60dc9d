/*
 * Binds an UpcomingContent to the upcoming layout. setContent stores the value and marks bit 0x1,
 * and invalidateAll marks 0x2. On either bit, executeBindings sends the content's thumb to
 * ImageBindingAdapters.setPercentageImage and its name to the title text. Both views update
 * together from one snapshot of mDirtyFlags, taken and cleared under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.common.ImageBindingAdapters;

import com.elvizo.apis.models.upcoming.UpcomingContent;
import com.google.android.material.card.MaterialCardView;
import com.rd.allwishes.greetingmaker.custom.views.PercentageImageView;

import com.rd.allwishes.greetingmaker.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UpcomingBindingImpl extends UpcomingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the card is looked up by id. The root, title and image view reach slots 0, 1 and 2
        // through their layout tags.
        sViewsWithIds.put(R.id.upcomingCard, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout root;

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2, so a pass is pending from
     * construction.
     */
    private long mDirtyFlags = -1L;

    public UpcomingBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    
    @Override
    public void setContent(UpcomingContent content) {
        this.mContent = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpcomingContent content = mContent;

        long dirtyFlagsContent = (0x3L) & dirtyFlags;
        String contentName = null;
        String contentThumb = null;
        // With a null content both strings stay null. The image adapter then gets a null thumb and
        // the title is set to null text.
        if (dirtyFlagsContent != 0) {
            if (content != null) {
                contentName = content.getName();
                contentThumb = content.getThumb();
            }
        }

        if (dirtyFlagsContent != 0) {
            ImageBindingAdapters.setPercentageImage(this.imageView, contentThumb);
            TextViewBindingAdapter.setText(this.titleText, contentName);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private UpcomingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Base arguments are taken out of slot order: the image view from slot 2, the card from
        // slot 3 and the title from slot 1.
        super(bindingComponent, view, 0
                , (PercentageImageView) bindings[2]
                , (MaterialCardView) bindings[3]
                , (TextView) bindings[1]
        );
        // Tags are cleared on the image view, the root and the title once mapping no longer needs
        // them.
        this.imageView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
