/*
 * Binds a form layout of seven text inputs in their layouts, an avatar image, a container, a
 * progress bar, a submit button and an error label, as a RegisterBusinessBinding. The id table
 * assigns each view a slot from 1 to 19, and the private constructor casts those slots in the
 * order the base constructor expects. No views are bound to data: executeBindings only clears
 * mDirtyFlags, and the view model is held without driving any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import register.business.RegisterBusinessViewModel;
import com.rd.allwishes.greetingmaker.R;

public class InputFormBindingImpl extends RegisterBusinessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * After construction only invalidateAll changes it, setting 0x2; executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.submitButton, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.avatarImage, 3);
        sViewsWithIds.put(R.id.formContainer, 4);
        sViewsWithIds.put(R.id.errorText, 5);
        sViewsWithIds.put(R.id.emailLayout, 6);
        sViewsWithIds.put(R.id.emailInput, 7);
        sViewsWithIds.put(R.id.passwordLayout, 8);
        sViewsWithIds.put(R.id.passwordInput, 9);
        sViewsWithIds.put(R.id.addressLayout, 10);
        sViewsWithIds.put(R.id.addressInput, 11);
        sViewsWithIds.put(R.id.cityLayout, 12);
        sViewsWithIds.put(R.id.cityInput, 13);
        sViewsWithIds.put(R.id.phoneLayout, 14);
        sViewsWithIds.put(R.id.phoneInput, 15);
        sViewsWithIds.put(R.id.zipLayout, 16);
        sViewsWithIds.put(R.id.zipInput, 17);
        sViewsWithIds.put(R.id.titleLayout, 18);
        sViewsWithIds.put(R.id.titleInput, 19);
    }

    public InputFormBindingImpl(DataBindingComponent bindingComponent,
                                View root) {
        // The array has 20 slots: the root at 0 and the nineteen id entries at 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets, so hasPendingBindings stays true until the next
            // pass.
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    private InputFormBindingImpl(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] objects) {
        // The argument order differs from the id table: the seven edit texts come first (title,
        // email, password, phone, address, city and zip by slot), then the image, container,
        // progress bar, button, the seven input layouts and the error text.
        super(bindingComponent, root, 0, (TextInputEditText) objects[19],
                (TextInputEditText) objects[7], (TextInputEditText) objects[9],
                (TextInputEditText) objects[15], (TextInputEditText) objects[11],
                (TextInputEditText) objects[13], (TextInputEditText) objects[17],
                (ShapeableImageView) objects[3], (LinearLayout) objects[4],
                (ProgressBar) objects[2], (Button) objects[1], (TextInputLayout) objects[18],
                (TextInputLayout) objects[6], (TextInputLayout) objects[8], (TextInputLayout) objects[14],
                (TextInputLayout) objects[10], (TextInputLayout) objects[12], (TextInputLayout) objects[16],
                (TextView) objects[5]);

        mboundView0 = (ConstraintLayout) objects[0];
        mboundView0.setTag(null);

        setRootTag(root);

        // Schedules one pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void setViewModel(RegisterBusinessViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
