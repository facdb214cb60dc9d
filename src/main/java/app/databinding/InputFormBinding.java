/*
 * Wraps the input_form layout's views as fields. inflate builds the layout unattached, optionally
 * adds it to parent and passes it to bind. bind checks each required child id in turn and either
 * builds the binding or throws, naming the first missing id. The root view doubles as formLayout.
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

public final class InputFormBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final LinearLayout progressContainer;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextView messageText;

    /**
     * inputField and progressBar are stored as passwordInput and progressView; the other
     * parameters keep their names.
     */
    private InputFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button submitButton,
            @NonNull ConstraintLayout formLayout, @NonNull LinearLayout progressContainer,
            @NonNull ProgressBar progressBar, @NonNull TextInputEditText inputField,
            @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.progressContainer = progressContainer;
        this.progressView = progressBar;
        this.passwordInput = inputField;
        this.messageText = messageText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the layout is inflated unattached and added afterwards, parent must be non-null
        // whenever attachToParent is true; addView on null throws a NullPointerException.
        View root = inflater.inflate(R.layout.input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // Every lookup assigns id first, so after a break id names the view that failed. For
        // example, if messageText is absent, the message ends with that id's resource name.
        int id;
        missingId: {
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; otherwise this cast throws a
            // ClassCastException before the remaining ids are checked.
            ConstraintLayout formLayout = (ConstraintLayout) rootView;

            // progressContainer comes from formContainer, progressView from formProgressBar and
            // passwordInput from inputField; search by these ids when a lookup fails.
            id = R.id.formContainer;
            LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.formProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.inputField;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new InputFormBinding((ConstraintLayout) rootView, submitButton, formLayout,
                    progressContainer, progressBar, inputField, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means every field of a returned binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
