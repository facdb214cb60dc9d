/*
 * Abstract binding base for a sign-in form. It keeps final references to an action button, a logo
 * image and three text inputs (email, password, code) with their TextInputLayouts, and passes the
 * root and component to ViewDataBinding. It declares no bindable variables, so subclasses only
 * supply the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SignInFormBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ImageView logoImage;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText codeInput;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout codeLayout;

    /**
     * Each view argument is stored in the field of the same name; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected SignInFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ImageView logoImage, TextInputEditText emailInput, TextInputEditText passwordInput, TextInputEditText codeInput, TextInputLayout emailLayout, TextInputLayout passwordLayout, TextInputLayout codeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.logoImage = logoImage;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.codeInput = codeInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.codeLayout = codeLayout;
    }

}
