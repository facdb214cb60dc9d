/*
 * Loads a Favorite's thumbnail into the item's image view. setFavorite stores the value, sets
 * dirty bit 0x1 and asks for a rebind. executeBindings takes and clears the flags under the lock
 * and, if bit 0x1 or 0x2 is set, passes the thumbnail URL to ImageBindingAdapters.setBitmapImage.
 * imageShare is only located, never bound.
 */
package app.databinding;

import com.rd.allwishes.greetingmaker.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvizo.apis.db.models.Favorite;

import app.ui.common.ImageBindingAdapters;

@SuppressWarnings("unchecked")
public class FavoriteItemBindingImpl extends FavoriteItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageShare has no binding expression, so it is found by id into slot 2. Slot 1 holds the
        // bound favourite image and slot 0 is the root.
        sViewsWithIds.put(R.id.imageShare, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FavoriteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FavoriteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        // Tags are cleared on the bound image and the root; imageShare, found by id, is left
        // alone.
        this.imageFavorite.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, so the constructor's call makes the first
                // executeBindings run setBitmapImage even if setFavorite was never called, binding
                // null.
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
    public void setFavorite(@Nullable Favorite favorite) {
        this.favorite = favorite;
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
            mDirtyFlags = 0;
        }
        Favorite favorite = this.favorite;
        java.lang.String favoriteThumbUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no favourite the URL stays null and setBitmapImage is still called with
                // null, for example after setFavorite(null).
                if (favorite != null) {
                    favoriteThumbUrl = favorite.getThumbUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.setBitmapImage(this.imageFavorite, favoriteThumbUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
