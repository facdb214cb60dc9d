/*
 * Concrete card binding whose only data-driven view is image5: executeBindings reads the image
 * name from the current WPContent and passes it to ImageBindingAdapters.setGifImage. setContent
 * and invalidateAll mark bits in mDirtyFlags under the object lock and request a rebind, and
 * executeBindings takes and clears those bits in one locked step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvizo.apis.models.custom.wp.WPContent;

import app.ui.common.ImageBindingAdapters;
import com.rd.allwishes.greetingmaker.R;

public class WpContentCardBindingImpl extends WpContentCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks new content and 0x2 a full refresh; the starting -1 sets all bits, so a pass
     * is pending before any content arrives.
     */
    private long mDirtyFlags = -1L;

    private final com.google.android.material.card.MaterialCardView cardView;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageContainer, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.image1, 4);
        sViewsWithIds.put(R.id.image6, 5);
        sViewsWithIds.put(R.id.image2, 6);
        sViewsWithIds.put(R.id.image4, 7);
        sViewsWithIds.put(R.id.image3, 8);
    }

    public WpContentCardBindingImpl(DataBindingComponent bindingComponent,
                                    View root) {
        // Nine slots: the root at 0, image5 at 1 (found by its binding tag) and the seven id
        // entries at 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setContent(WPContent content) {
        this.content = content;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies listeners of property id 9; the image changes only when executeBindings runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WPContent content = this.content;
        // Stays null when content is null, so setGifImage is still called, with a null name.
        String contentImgName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (content != null) {
                contentImgName = content.getImgName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setContent the flags are 0x1 and after invalidateAll they are 0x2,
            // each passing the 0x3 mask; with flags at 0, image5 is left as it is.
            ImageBindingAdapters.setGifImage(this.image5, contentImgName);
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
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    private WpContentCardBindingImpl(DataBindingComponent bindingComponent,
                                     View root,
                                     Object[] objects) {
        super(bindingComponent, root, 0, (FrameLayout) objects[2],
                (ImageView) objects[4], (ImageView) objects[6], (ImageView) objects[8],
                (ImageView) objects[7], (ImageView) objects[1], (ImageView) objects[5],
                (View) objects[3]);

        // Clears the binding tag that let mapBindings place image5 at slot 1.
        this.image5.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) objects[0];
        this.cardView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

}
