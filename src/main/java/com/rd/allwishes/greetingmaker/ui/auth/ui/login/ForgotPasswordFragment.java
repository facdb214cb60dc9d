/*
 * Screen that asks for an email address and starts a password reset for it. onViewCreated gets
 * LoginViewModel and observes its loading, error and forget-password result data, and submit
 * validates the email before passing it to forgotPassword. A result with status 1 hides the
 * progress view and shows a dialog whose action, NavigateWithEmailAction, moves on to the OTP
 * screen with the email. The binding is cleared in onDestroy, so each access checks it for null
 * instead of throwing.
 */
package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.error.BaseViewModel;
import app.error.ErrorData;
import app.error.WishBaseFragment;

import com.elvizo.apis.models.auth.ForgetResult;

import app.databinding.DetailFormBinding;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.login.LoginViewModel;

import com.rd.allwishes.greetingmaker.R;

public final class ForgotPasswordFragment extends WishBaseFragment {

    /**
     * Assigned in onCreateView and set to null in onDestroy. bindingOf passes the null through, so
     * callers that run outside the view's lifetime must check it.
     */
    private DetailFormBinding binding;
    private LoginViewModel loginViewModel;
    private final String logTag = "ForgotPasswordFragment";

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        this.binding = DetailFormBinding.inflate(inflater, container, false);
        DetailFormBinding inflated = this.binding;
        Objects.requireNonNull(inflated);
        ConstraintLayout root = inflated.getRoot();
        return root;

    }

    @Override
    public void onDestroy() {
        // Dropping the reference lets later callbacks see that the view is gone through the null
        // checks used everywhere else.
        this.binding = null;
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(
            View view, Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model survives configuration changes but not the
        // fragment's removal.
        this.loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        LiveData loadingState = this.loginViewModel.getProStatus();
        LifecycleOwner loadingOwner = this.getViewLifecycleOwner();
        final class VisibilityObserver extends Lambda implements Function1 {
            // shows the progress view while loading

            @Override
            public Object invoke(Object o) {
                this.update(((Boolean) o));
                return Unit.INSTANCE;
            }

            VisibilityObserver() {
                super(1);
            }

            /**
             * Updates that arrive after the binding is cleared are skipped. The submit button is
             * not disabled here while loading.
             */
            public final void update(boolean it) {
                DetailFormBinding currentBinding = ForgotPasswordFragment.bindingOf(ForgotPasswordFragment.this);
                View progressView;
                if (currentBinding != null) {
                    progressView = currentBinding.progressView;
                } else {
                    progressView = null;
                }

                if (progressView != null) {
                    byte visibility;
                    // True makes the progress view VISIBLE; false makes it GONE.
                    if (it) {
                        visibility = View.VISIBLE;
                    } else if (it) {
                        throw new NoWhenBranchMatchedException();
                    } else {
                        visibility = View.GONE;
                    }

                    progressView.setVisibility(visibility);
                }

            }
        }

        VisibilityObserver visibilityObserver = new VisibilityObserver();
        loadingState.observe(loadingOwner, new FunctionObserver(visibilityObserver));


        BaseViewModel baseViewModel = this.loginViewModel;

        LiveData errorState = baseViewModel.getDownloadState();
        LifecycleOwner errorOwner = this.getViewLifecycleOwner();
        final class ErrorMessageObserver extends Lambda implements Function1 {
            ErrorMessageObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                this.update(((ErrorData) o));
                return Unit.INSTANCE;
            }

            public final void update(ErrorData it) {
                // Shown only for a non-null error whose message is non-empty.
                if (it != null) {
                    String message = it.getMessage();
                    boolean shouldShow = false;

                    boolean notEmpty;
                    if (message.length() > 0) {
                        notEmpty = true;
                    } else {
                        notEmpty = false;
                    }

                    if (notEmpty) {
                        shouldShow = true;
                    }

                    if (shouldShow) {
                        WishBaseFragment.showMessageWithDefaults(ForgotPasswordFragment.this, it.getMessage(), null, 2, null);
                    }
                }

            }
        }
        ErrorMessageObserver errorMessageObserver = new ErrorMessageObserver();
        errorState.observe(errorOwner, new FunctionObserver(errorMessageObserver));

        // The view given to onViewCreated becomes the anchor that NavigateWithEmailAction later
        // uses to find the nav controller.
        this.loginViewModel.getForgetResultLive().observe(getViewLifecycleOwner(), result -> handleResetResult(ForgotPasswordFragment.this, view, (ForgetResult) result));
        DetailFormBinding currentBinding = this.binding;
        // The click listener is attached only when the binding and its action button both exist.
        if (currentBinding != null) {
            View submitButton = currentBinding.actionButton;
            if (submitButton != null) {
                submitButton.setOnClickListener(clicked -> onSubmitClicked(this, clicked));
            }
        }

    }

    /**
     * Reads the current email text and treats a missing binding, field or text as no email. Valid
     * means non-empty and matching Patterns.EMAIL_ADDRESS: text with a local part, an @ and a
     * domain passes, while text that stops at the @ fails. A valid address clears the field's
     * error, anything else sets the "Please provide valid email address" message, and the result
     * is returned.
     */
    private final boolean validateEmail() {
        DetailFormBinding currentBinding = this.binding;
        AppCompatEditText emailField;
        Editable text;
        CharSequence email = null;
        if (currentBinding != null) {
            emailField = currentBinding.emailInput;
            if (emailField != null) {
                text = emailField.getText();
                if (text != null) {
                    email = text.toString();
                }

            }

        }

        boolean valid = false;

        boolean empty;
        if (email != null) {
            if (email.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }

            // matches() requires the whole text to be an address, so leading or trailing spaces
            // make the check fail.
            if (!empty && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                valid = true;
            }
        }

        if (valid) {
            currentBinding = this.binding;
            if (currentBinding != null) {
                emailField = currentBinding.emailInput;
            } else {
                emailField = null;
            }

            if (emailField != null) {
                emailField.setError(null);
            }

        } else {
            currentBinding = this.binding;
            if (currentBinding != null) {
                emailField = currentBinding.emailInput;
            } else {
                emailField = null;
            }

            if (emailField != null) {
                emailField.setError("Please provide valid email address");
            }
        }

        return valid;
    }

    /**
     * Invalid input does nothing further here because validateEmail has already set the field
     * error. The text is read again after validation and sent unchanged, without trimming.
     */
    private static final void onSubmitClicked(ForgotPasswordFragment fragment, View clicked) {
        if (fragment.validateEmail()) {
            LoginViewModel viewModel = fragment.loginViewModel;

            DetailFormBinding currentBinding = fragment.binding;
            Editable email = null;
            AppCompatEditText emailField;
            if (currentBinding != null) {
                emailField = currentBinding.emailInput;
            } else {
                emailField = null;
            }

            if (emailField != null) {
                email = emailField.getText();
            }

            viewModel.forgotPassword(String.valueOf(email));
        }
    }

    /**
     * Every result is logged, but only status 1 hides the progress view and shows the OTP-sent
     * dialog. Any other status leaves the progress view as the loading observer last set it.
     */
    private static final void handleResetResult(ForgotPasswordFragment fragment, View anchorView, ForgetResult result) {
        Log.d(fragment.logTag, "we got login result @63");
        Integer status = result.getStatus();
        if (status != null && status == 1) {
            DetailFormBinding currentBinding = fragment.binding;
            View progressView;
            if (currentBinding != null) {
                progressView = currentBinding.progressView;
            } else {
                progressView = null;
            }

            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }

            // The action keeps the fragment and the anchor view and reads the email from the field
            // only when the dialog action runs.
            NavigateWithEmailAction action = new NavigateWithEmailAction(fragment, anchorView);
            fragment.showAlertDialog("We have sent OTP on your email. Please check your email inbox.", R.string.dialog_title, action);
        }

    }

    /**
     * Returns the raw field, which is null before onCreateView and after onDestroy; the local
     * observer and NavigateWithEmailAction both call it.
     */
    public static final DetailFormBinding bindingOf(ForgotPasswordFragment fragment) {
        return fragment.binding;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    /**
     * Returns null until onViewCreated assigns loginViewModel.
     */
    @Override
    public BaseViewModel getViewModel() {
        return this.loginViewModel;
    }

}
