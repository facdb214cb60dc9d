/*
 * Abstract binding for the register_business form: seven text inputs with their TextInputLayout
 * wrappers, an avatar, a container, a progress bar, a submit button and an error text, each final
 * and set once by a subclass constructor. Below the generic fields sit getters under business
 * names, and each getter pairs an input with its own wrapper. Inflation goes through
 * ViewDataBinding.inflateInternal, and DataBinderMapperImpl supplies InputFormBindingImpl for that
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import register.business.RegisterBusinessViewModel;
import com.rd.allwishes.greetingmaker.R;

/**
 * Base type holding the input form's view references. The implementation decides which layout slot
 * feeds each one.
 */
public abstract class RegisterBusinessBinding extends ViewDataBinding {

    /**
     * Set through setViewModel. The implementation only stores it, and no binding expression reads
     * it.
     */
    protected RegisterBusinessViewModel viewModel;
    /**
     * These fields are public and final, so a screen reads the views directly or through the
     * getters below, and none of them can be replaced after construction.
     */
    public final TextInputEditText titleInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText cityInput;
    public final TextInputEditText zipInput;
    public final ShapeableImageView avatarImage;
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final Button submitButton;
    public final TextInputLayout titleLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout addressLayout;
    public final TextInputLayout cityLayout;
    public final TextInputLayout zipLayout;
    /**
     * errorText stands on its own as a TextView and belongs to none of the per-field wrappers.
     */
    public final TextView errorText;

    /**
     * Arguments are positional. Seven TextInputEditText and seven TextInputLayout parameters share
     * types, so swapping two still compiles but wires the wrong views.
     */
    protected RegisterBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText titleInput, TextInputEditText emailInput, TextInputEditText passwordInput, TextInputEditText phoneInput, TextInputEditText addressInput, TextInputEditText cityInput, TextInputEditText zipInput, ShapeableImageView avatarImage, LinearLayout container, ProgressBar progressBar, Button submitButton, TextInputLayout titleLayout, TextInputLayout emailLayout, TextInputLayout passwordLayout, TextInputLayout phoneLayout, TextInputLayout addressLayout, TextInputLayout cityLayout, TextInputLayout zipLayout, TextView errorText
    ) {
        // _localFieldCount goes straight to ViewDataBinding. Nothing here checks the views for
        // null, so a null view argument is stored as null.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleInput = titleInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.avatarImage = avatarImage;
        this.container = container;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.titleLayout = titleLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.zipLayout = zipLayout;
        this.errorText = errorText;
    }

    /**
     * Callers set the view model through this method rather than through the protected field,
     * which only subclasses can write.
     */
    public abstract void setViewModel(RegisterBusinessViewModel viewModel);

    // The business form's fields under the names the RegisterBusiness screen reads them by.
    public TextInputEditText getEdtBusName() { return titleInput; }
    /**
     * Each Til getter returns the layout of the same slot as its Edt getter, so an error set
     * through getTilEmail sits on the wrapper of getEdtEmail's field.
     */
    public TextInputLayout getTilBusName() { return titleLayout; }
    public TextInputEditText getEdtEmail() { return emailInput; }
    public TextInputLayout getTilEmail() { return emailLayout; }
    public TextInputEditText getEdtAddress() { return addressInput; }
    public TextInputLayout getTilAddress() { return addressLayout; }
    /**
     * The two phone getters read different slots: the primary number reads the phone slot, and the
     * secondary number reads the password slot.
     */
    public TextInputEditText getEdtPrimaryNumber() { return phoneInput; }
    public TextInputLayout getTilPrimaryNumber() { return phoneLayout; }
    public TextInputEditText getEdtSecondaryNumber() { return passwordInput; }
    public TextInputLayout getTilSecondaryNumber() { return passwordLayout; }
    /**
     * The generic slots are reused by position: the website reads the city slot and the tag line
     * reads the zip slot, so changing those slots in the layout moves these fields too.
     */
    public TextInputEditText getEdtWebsite() { return cityInput; }
    public TextInputLayout getTilWebsite() { return cityLayout; }
    public TextInputEditText getEdtBusTagLine() { return zipInput; }
    public TextInputLayout getTilBusTagLine() { return zipLayout; }

    /**
     * This form is for callers without a binding component. Both overloads end in the same
     * inflateInternal call.
     */
    public static RegisterBusinessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static RegisterBusinessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.register_business and casts the result to this type. That layout must
        // therefore produce a RegisterBusinessBinding. attachToRoot works as in LayoutInflater.
        return ViewDataBinding.<RegisterBusinessBinding>inflateInternal(inflater, R.layout.register_business, root, attachToRoot, component);
    }

}
