/*
 * View-binding holder for the login_form layout: inflate builds the view tree and bind looks up
 * each required child by id, returning fixed references or throwing if one is absent. The root
 * also serves as contentLayout. Lookups run in a fixed order, and the first view not found stops
 * the scan and is named in the exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.rd.allwishes.greetingmaker.R;

import androidx.viewbinding.ViewBindings;

public final class LoginFormBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final LinearLayout container;

  public final ProgressBar progressBar;

  public final MaterialButton submitButton;

  public final TextInputEditText username;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView errorText;

  public final TextInputEditText password;

  private LoginFormBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, LinearLayout container,
      ProgressBar progressBar, MaterialButton submitButton,
      TextInputEditText emailInput, TextView titleText,
      TextView subtitleText, TextView errorText,
      TextInputEditText passwordInput) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.container = container;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    // The primaryInput view, received as emailInput, is stored under the name username.
    this.username = emailInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.password = passwordInput;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoginFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root rather than the parent, then
    // attaches by hand; with attachToParent true, a null parent fails in addView.
    View root = inflater.inflate(R.layout.login_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginFormBinding bind(View rootView) {
    int id;
    // Labeled block: each lookup stores its id first, so a break leaves id naming the missing view
    // and falls through to the throw below.
    missingId: {
      // The root itself becomes contentLayout; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.formContainer;
      // findChildViewById searches the root's descendants, so a child with the requested id is
      // found at any depth.
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.formProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.primaryInput;
      // The view with id primaryInput is held as username. PasswordFormBinding holds the same id
      // as passwordInput.
      TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.infoText;
      // infoText is held here as errorText; PasswordFormBinding keeps the same id as hintText.
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      return new LoginFormBinding((ConstraintLayout) rootView, contentLayout, container,
          progressBar, submitButton, emailInput, titleText, subtitleText, errorText, passwordInput);
    }
    // Turns the numeric id into its resource name string so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout lacks a required view, so no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
