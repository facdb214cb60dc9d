/*
 * Wraps the detail_form layout's views so callers can reach them as fields. inflate builds the
 * layout without attaching it, optionally adds it to parent, then hands it to bind. bind looks up
 * each required child by id in a fixed order and either constructs the binding or throws, naming
 * the first id it could not find. The root view serves as both rootLayout and contentLayout.
 */
package app.databinding;

import com.rd.allwishes.greetingmaker.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

public final class DetailFormBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextInputEditText descriptionInput;

    /**
     * The loadingBar and titleInput parameters are stored in progressView and emailInput; every
     * other field takes the parameter of the same name.
     */
    private DetailFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout headerLayout,
            @NonNull ProgressBar loadingBar, @NonNull TextInputEditText titleInput,
            @NonNull TextView titleLabel, @NonNull TextView subtitleLabel,
            @NonNull TextInputEditText descriptionInput) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.progressView = loadingBar;
        this.emailInput = titleInput;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.descriptionInput = descriptionInput;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DetailFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards lets parent supply layout params while bind
        // still receives the layout's own root. parent must be non-null when attachToParent is
        // true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.detail_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailFormBinding bind(@NonNull View rootView) {
        // Each lookup writes id before searching, so when a break leaves the labeled block, id
        // still holds the view that was missing.
        int id;
        missingId: {
            id = R.id.submitButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The root itself is the content layout. A root that is not a ConstraintLayout fails
            // here with a ClassCastException before any further lookup.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.formContainer;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.formProgressBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            // Field names differ from the ids they are found by: actionButton uses submitButton,
            // headerLayout uses formContainer, progressView uses formProgressBar, emailInput uses
            // inputField and titleLabel uses messageText. Search by the id when tracing a
            // missing-view error.
            id = R.id.inputField;
            TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
            if (titleInput == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = R.id.descriptionInput;
            TextInputEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }

            return new DetailFormBinding((ConstraintLayout) rootView, actionButton, contentLayout,
                    headerLayout, loadingBar, titleInput, titleLabel, subtitleLabel,
                    descriptionInput);
        }
        // getResourceName turns the numeric id into its full resource name for the message; for
        // example, a missing formProgressBar yields a message ending in that id's
        // package-qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as a NullPointerException rather than a null return, so callers never
        // get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
