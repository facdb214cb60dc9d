/*
 * Maps the form layout and hands its image, three input layouts, three inputs and submit button to
 * the SignInFormBinding constructor. The layout has no bound variables, so executeBindings only
 * clears the dirty flag. The constructor's invalidateAll leaves exactly one pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.rd.allwishes.greetingmaker.R;

public class FormBinding extends SignInFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each named view a fixed slot from 1 to 8 in the nine-slot array that mapBindings
     * builds. Slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.formImage, 1);
        sViewsWithIds.put(R.id.firstInputLayout, 2);
        sViewsWithIds.put(R.id.firstInput, 3);
        sViewsWithIds.put(R.id.secondInputLayout, 4);
        sViewsWithIds.put(R.id.secondInput, 5);
        sViewsWithIds.put(R.id.thirdInputLayout, 6);
        sViewsWithIds.put(R.id.thirdInput, 7);
        sViewsWithIds.put(R.id.submitButton, 8);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * invalidateAll sets this to the single bit 1, and any nonzero value makes hasPendingBindings
     * report true.
     */
    private long mDirtyFlags = -1L;

    public FormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's order, not slot order. Slot 8 (submitButton)
        // comes first, then formImage, then the third, first and second inputs, then the third,
        // first and second input layouts.
        super(bindingComponent, root, 0
                , (Button) bindings[8]
                , (ImageView) bindings[1]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[2]
                , (TextInputLayout) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
