/*
 * Builds the photo editor binding by finding all sixteen named views by id into slots 1 to 16 of a
 * 17-slot bindings array, with the LinearLayout root in slot 0. No variables are bound, so the
 * dirty flags hold only the invalidation bit 0x1. executeBindings clears that bit without touching
 * any view.
 */
package app.databinding;

import com.rd.allwishes.greetingmaker.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ja.burhanrashid52.photoeditor.PhotoFrameEditorView;

@SuppressWarnings("unchecked")
public class PhotoEditorLayoutBindingImpl extends PhotoEditorLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot. The constructor casts by slot, so renumbering an entry
        // means changing the matching bindings index below and the 17 passed to mapBindings.
        sViewsWithIds.put(R.id.toolsLayout, 1);
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineCenter, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.bottomLayout, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.share, 7);
        sViewsWithIds.put(R.id.add_text, 8);
        sViewsWithIds.put(R.id.gallery, 9);
        sViewsWithIds.put(R.id.camera, 10);
        sViewsWithIds.put(R.id.photoFrameEditorView, 11);
        sViewsWithIds.put(R.id.first_image, 12);
        sViewsWithIds.put(R.id.second_image, 13);
        sViewsWithIds.put(R.id.third_image, 14);
        sViewsWithIds.put(R.id.save, 15);
        sViewsWithIds.put(R.id.toolFlow, 16);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public PhotoEditorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one root slot plus the 16 ids registered above; a smaller count would leave the
        // higher slots outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PhotoEditorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the sixth argument, imageFlip, is bindings[12], the view with id first_image.
        super(bindingComponent, root, 0
            , (Flow) bindings[16]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[15]
            , (ImageView) bindings[9]
            , (PhotoFrameEditorView) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            );
        // The root here is a LinearLayout, so slot 0 is cast to that type.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass; hasPendingBindings then returns false until
            // invalidateAll raises 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
