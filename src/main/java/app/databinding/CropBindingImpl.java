/*
 * Builds the crop screen binding by finding six views by id and passing them, in slot order, to
 * CropBinding's constructor. Slots 1 to 6 in sViewsWithIds must keep the order of the casts in the
 * private constructor, because each cast reads its slot by index. A reorder either gives a view
 * the wrong type and throws, or silently swaps the four images, which share one type.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rd.allwishes.greetingmaker.R;

/**
 * The crop screen's binding (crop_image_layout): no binding expressions, only the views by id.
 */
public class CropBindingImpl extends CropBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageOne, 1);
        sViewsWithIds.put(R.id.imageTwo, 2);
        sViewsWithIds.put(R.id.imageThree, 3);
        sViewsWithIds.put(R.id.imageFour, 4);
        sViewsWithIds.put(R.id.cropView, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public CropBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // CropBinding stores its first image argument in imageOne (see its constructor)
    private CropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.canhub.cropper.CropImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Keeps no dirty flags because nothing is bound. It never reports pending work, and
        // invalidateAll only requests a rebind that executeBindings turns into a no-op.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
