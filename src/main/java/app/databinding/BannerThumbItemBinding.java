/*
 * Loads a BannerData's thumb string into the first image view through
 * ImageBindingAdapters.setBitmapImage. The constructor maps the layout's views into slots, clears
 * their binding tags and calls invalidateAll, which sets a dirty bit and requests a rebind.
 * setBanner stores the model, sets another bit, notifies observers and requests a rebind too.
 * executeBindings later takes and clears the bits under a lock and reloads the image when either
 * bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvizo.apis.models.banners.BannerData;

import com.rd.allwishes.greetingmaker.R;

public class BannerThumbItemBinding extends BannerItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id: secondImage fills slot 2 and thirdImage slot 3; slot 0 is the root and
     * slot 1 is filled by mapBindings from the layout's binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.secondImage, 2);
        sViewsWithIds.put(R.id.thirdImage, 3);
    }
    private final ConstraintLayout rootLayout;

    public BannerThumbItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BannerThumbItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags mapBindings used to locate the views; setRootTag then links this binding
        // to its root view.
        this.imageFirst.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 marks the banner changed and bit 0x2 a full invalidation; starting at -1 sets every
     * bit, so any pass that runs first still binds.
     */
    private  long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, but 0x2 alone already passes the 0x3 mask in
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBanner(BannerData Banner) {
        this.banner = Banner;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setBanner that runs during a pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String bannerThumb = null;
        BannerData banner = this.banner;

        // Example: after only setBanner the flags are 0x1, and 0x1 & 0x3 is nonzero, so thumb is
        // read; a null banner leaves bannerThumb null, and that null still reaches the adapter.
        if ((dirtyFlags & 0x3L) != 0L) {



                if (banner != null) {
                    // read banner.thumb
                    bannerThumb = banner.getThumb();
                }
        }
        if ((dirtyFlags & 0x3L) != 0L) {

            app.ui.common.ImageBindingAdapters.setBitmapImage(this.imageFirst, bannerThumb);
        }
    }
}
