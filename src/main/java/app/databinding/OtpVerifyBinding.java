/*
 * View-binding holder for the otp_verify layout: inflate creates the views and bind finds five
 * required children by id, then wraps them with the root. A lookup that returns null ends the
 * search and throws an exception naming that id; later ids are not tried. Unlike the login form,
 * the root is not exposed as a second field.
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

import in.aabhasjindal.otptextview.OtpTextView;

import com.rd.allwishes.greetingmaker.R;

import androidx.viewbinding.ViewBindings;

public final class OtpVerifyBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout container;

  public final ProgressBar progressBar;

  public final OtpTextView otpInput;

  public final TextView messageText;

  public final Button verifyButton;

  private OtpVerifyBinding(ConstraintLayout rootView, LinearLayout container,
      ProgressBar progressBar, OtpTextView otpInput,
      TextView messageText, Button verifyButton) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.otpInput = otpInput;
    this.messageText = messageText;
    this.verifyButton = verifyButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OtpVerifyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; attachment, if asked for, is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OtpVerifyBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break it names the first view not found.
    missingId: {
      id = R.id.formContainer;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.formProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpTextView otpInput = (OtpTextView) ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      Button verifyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new OtpVerifyBinding((ConstraintLayout) rootView, container, progressBar, otpInput,
          messageText, verifyButton);
    }
    // Converts the id to its resource name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
