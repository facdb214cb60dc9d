/*
 * View-binding holder for the password_form layout, which includes a PasswordStrengthMeter. bind
 * searches for nine child views by id in a fixed order and builds the holder, using the root
 * itself as formLayout; the first child not found aborts with a NullPointerException naming its
 * id. inflate creates the views unattached, adds the root to the parent when asked, then calls
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.rd.allwishes.greetingmaker.custom.passwordstrengthmeter.PasswordStrengthMeter;

import com.rd.allwishes.greetingmaker.R;

import androidx.viewbinding.ViewBindings;

public final class PasswordFormBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final ConstraintLayout formLayout;

  public final TextInputEditText emailInput;

  public final TextInputEditText confirmInput;

  public final LinearLayout buttonsContainer;

  public final ProgressBar progressBar;

  public final Button submitButton;

  public final TextInputEditText passwordInput;

  public final PasswordStrengthMeter strengthMeter;

  public final TextView hintText;

  private PasswordFormBinding(ConstraintLayout rootView, TextView titleText,
      ConstraintLayout formLayout, TextInputEditText emailInput,
      TextInputEditText confirmInput, LinearLayout buttonsContainer,
      ProgressBar progressBar, Button submitButton,
      TextInputEditText passwordInput, PasswordStrengthMeter strengthMeter,
      TextView hintText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.formLayout = formLayout;
    this.emailInput = emailInput;
    this.confirmInput = confirmInput;
    this.buttonsContainer = buttonsContainer;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.strengthMeter = strengthMeter;
    this.hintText = hintText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PasswordFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout root; with attachToParent true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.password_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PasswordFormBinding bind(View rootView) {
    int id;
    // Labeled block: a break skips the constructor, and id still holds the lookup that failed.
    missingId: {
      // headerText is held as titleText.
      id = R.id.headerText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root serves as formLayout; a root that is not a ConstraintLayout fails here with
      // ClassCastException, after headerText has already been found.
      ConstraintLayout formLayout = (ConstraintLayout) rootView;

      id = R.id.emailInput;
      TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.confirmInput;
      TextInputEditText confirmInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }

      // formContainer is held here as buttonsContainer, while LoginFormBinding and
      // OtpVerifyBinding hold it as container.
      id = R.id.formContainer;
      LinearLayout buttonsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.formProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.primaryInput;
      // The id primaryInput becomes passwordInput here, while LoginFormBinding holds it as
      // username.
      TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.strengthMeter;
      PasswordStrengthMeter strengthMeter = (PasswordStrengthMeter) ViewBindings.findChildViewById(rootView, id);
      if (strengthMeter == null) {
        break missingId;
      }

      // infoText becomes hintText here and errorText in LoginFormBinding.
      id = R.id.infoText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new PasswordFormBinding((ConstraintLayout) rootView, titleText, formLayout, emailInput,
          confirmInput, buttonsContainer, progressBar, submitButton, passwordInput, strengthMeter,
          hintText);
    }
    // Resource name of the first missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
