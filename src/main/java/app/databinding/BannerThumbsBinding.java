/*
 * Loads the thumb string of the inherited banner field into image1 through
 * ImageBindingAdapters.setBitmapImage. Construction maps four slots (root, image1 and the two
 * images found by id), clears binding tags and calls invalidateAll, so the first executeBindings
 * pass loads the image. No code here sets bit 0x1, so reloads follow invalidateAll, and each pass
 * reads the banner field as it is at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvizo.apis.models.banners.BannerData;

import com.rd.allwishes.greetingmaker.R;

public class BannerThumbsBinding extends BannerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.secondImage, 2);
        sViewsWithIds.put(R.id.thirdImage, 3);
    }
    private final ConstraintLayout rootLayout;

    public BannerThumbsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BannerThumbsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the binding tags after lookup; setRootTag then attaches this binding to the root.
        this.image1.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 sets every bit until invalidateAll narrows it to 0x2; any nonzero value makes
     * hasPendingBindings true.
     */
    private  long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String bannerThumb = null;
        // Read once into a local so the check and the getThumb call see the same reference.
        BannerData banner = this.banner;

        if ((dirtyFlags & 0x3L) != 0L) {



                if (banner != null) {
                    // read banner.thumb
                    bannerThumb = banner.getThumb();
                }
        }
        // Runs for either bit; when banner is null the adapter receives a null thumb.
        if ((dirtyFlags & 0x3L) != 0L) {

            app.ui.common.ImageBindingAdapters.setBitmapImage(this.image1, bannerThumb);
        }
    }
}
