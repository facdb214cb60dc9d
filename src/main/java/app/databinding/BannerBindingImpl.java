/*
 * Binds a BusinessBannerData to the banner layout. setBanner stores the value, sets a dirty bit
 * and requests a rebind, and executeBindings later reads the banner's thumb and hands it to
 * ImageBindingAdapters.setBitmapImage. mDirtyFlags is guarded by this object's lock and is the
 * state shared by the setter, invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.common.ImageBindingAdapters;

import com.elvizo.apis.models.business.BusinessBannerData;
import com.google.android.material.card.MaterialCardView;

import com.rd.allwishes.greetingmaker.R;

public class BannerBindingImpl extends BannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerCard, 2);
        sViewsWithIds.put(R.id.bannerThumbnail, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final ImageView thumbnail2;

    /**
     * Bit 0x1 marks a new banner and bit 0x2 a full invalidate. The all-ones start value keeps a
     * pass pending until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public BannerBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBanner(BusinessBannerData banner) {
        mBanner = banner;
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
            // The flags are taken and cleared under the lock, so a setBanner that arrives after
            // the clear keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessBannerData banner = mBanner;

        // Either bit selects the update: 0x1 or 0x2 masked with 0x3 stays nonzero. When the banner
        // is null, the update still runs and pushes a null thumb.
        long dirtyFlagsDataBanner = (0x3L) & dirtyFlags;
        String dataBannerThumb = null;

        if (dirtyFlagsDataBanner != 0) {
            if (banner != null) {
                dataBannerThumb = banner.getThumb();
            }
        }

        if (dirtyFlagsDataBanner != 0) {
            ImageBindingAdapters.setBitmapImage(this.thumbnail2, dataBannerThumb);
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

    private BannerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (MaterialCardView) bindings[2]
                , (ImageView) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // executeBindings writes to this slot-1 view. It is not the slot-3 bannerThumbnail view
        // that the base class holds as thumbnail.
        this.thumbnail2 = (ImageView) bindings[1];
        this.thumbnail2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
