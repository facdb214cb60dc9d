/*
 * Binds a WPContent to the content layout. setContent stores it and sets bit 0x1, and
 * invalidateAll sets 0x2. On either bit, executeBindings passes the content's image name to
 * ImageBindingAdapters.setBitmapImage for imageTop. The dirty flags are read and cleared together
 * under the object's lock, so a change made after the clear is bound on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.common.ImageBindingAdapters;

import com.elvizo.apis.models.custom.wp.WPContent;
import com.google.android.material.card.MaterialCardView;

import com.rd.allwishes.greetingmaker.R;

public class WpContentBindingImpl extends WpContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 8 are found by id. Slot 0 (the root card) and slot 1 (the image that becomes
        // imageTop) come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.imageStart, 4);
        sViewsWithIds.put(R.id.imageCover, 5);
        sViewsWithIds.put(R.id.imageEnd, 6);
        sViewsWithIds.put(R.id.imageBackground, 7);
        sViewsWithIds.put(R.id.imageIcon, 8);
    }

    // content views
    @NonNull
    private final MaterialCardView card;

    /**
     * All ones until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public WpContentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setContent(WPContent content) {
        this.mContent = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WPContent content = mContent;

        // Example: after setContent the flags are 0x1, and 0x1 & 0x3 is 1, so the image is
        // reloaded. A null content sends a null image name.
        long dirtyFlagsContent = (0x3L) & dirtyFlags;
        String contentImgName = null;
        if (dirtyFlagsContent != 0) {
            if (content != null) {
                contentImgName = content.getImgName();
            }
        }

        if (dirtyFlagsContent != 0) {
            ImageBindingAdapters.setBitmapImage(this.imageTop, contentImgName);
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

    private WpContentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Base arguments are in constructor order, not slot order. Slot 1 is passed sixth, as the
        // imageThn argument that is stored in imageTop.
        super(bindingComponent, view, 0
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (View) bindings[3]
        );
        // Tags are cleared only on the two views found by tag: imageTop and the root card.
        this.imageTop.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
