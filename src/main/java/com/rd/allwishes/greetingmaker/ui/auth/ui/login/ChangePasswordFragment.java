/*
 * Screen that sets a new password using a reset token received through the navigation arguments.
 * onViewCreated reads the token, gets LoginViewModel, and wires three observers: the loading state
 * toggles the progress view and submit button, the error state shows non-empty messages, and the
 * reset result shows a success dialog. A tap on submit runs validatePassword, and only when it
 * passes are the token and the typed password sent to resetPassword. onCreateView must run before
 * any binding access, because getBinding throws while binding is null.
 */
package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.error.BaseViewModel;
import app.error.ErrorData;
import app.error.WishBaseFragment;

import com.elvizo.apis.models.auth.LoginResult;

import app.databinding.InputFormBinding;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.login.LoginViewModel;

import com.rd.allwishes.greetingmaker.R;

public final class ChangePasswordFragment extends WishBaseFragment {

    /**
     * Set only in onCreateView and never cleared in this class; it is read through getBinding,
     * which rejects null.
     */
    private InputFormBinding binding;
    private LoginViewModel loginViewModel;
    /**
     * Taken from the navigation arguments in onViewCreated; submit throws a NullPointerException
     * if the arguments carried no token.
     */
    private String resetToken;
    private final String logTag = "ChangePasswordFragment";
    /**
     * Holds the result of the most recent validatePassword call; only validatePassword reads it
     * back.
     */
    private boolean isPasswordValid;
    /**
     * Requires at least one digit, one lowercase letter, one uppercase letter and one of @#$%^&+=,
     * with no whitespace. Its minimum of 4 never decides anything, because validatePassword checks
     * for 8 to 15 characters first.
     */
    private final String passwordRegex = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{4,}$";
    /**
     * Both fields are rebuilt on every validatePassword call and hold the last compiled pattern
     * and the matcher over the last input.
     */
    private Pattern passwordPattern;
    private Matcher passwordMatcher;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        this.binding = InputFormBinding.inflate(inflater, container, false);
        ConstraintLayout root = this.getBinding().getRoot();
        return root;
    }

    @Override
    public void onViewCreated(
            View view, Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        // reset token passed in the navigation arguments
        ChangePasswordFragmentArgs.ChangePasswordFragmentArgsCompanion argsCompanion = ChangePasswordFragmentArgs.companion;
        // requireArguments throws IllegalStateException when the fragment was opened without
        // arguments.
        Bundle arguments = this.requireArguments();
        ChangePasswordFragmentArgs args = argsCompanion.fromBundle(arguments);

        this.resetToken = args.getAppToken();
        // Scoped to this fragment rather than the activity, so it survives configuration changes
        // but not the fragment's removal.
        this.loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        LiveData loadingState = this.loginViewModel.getProStatus();
        // With the view's lifecycle owner, delivery stops once the view is destroyed and resumes
        // for a new view.
        LifecycleOwner loadingOwner = this.getViewLifecycleOwner();
        // shows the progress view and disables the submit button while loading
        final class VisibilityObserver extends Lambda implements Function1 {

            @Override
            public Object invoke(Object o) {
                update(((Boolean) o));
                return Unit.INSTANCE;
            }

            VisibilityObserver() {
                super(1);
            }


            /**
             * Disabling submit while loading stops a second reset request from a double tap.
             */
            public final void update(boolean it) {
                // True shows the progress view; false sets it to GONE, so it takes no layout space
                // when idle.
                View progressView = ChangePasswordFragment.bindingOf(ChangePasswordFragment.this).progressView;
                byte visibility;
                if (it) {
                    visibility = View.VISIBLE;
                } else if (it) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    visibility = View.GONE;
                }

                progressView.setVisibility(visibility);
                ChangePasswordFragment.bindingOf(ChangePasswordFragment.this).submitButton.setEnabled(!it);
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

            public final void update(ErrorData error) {
                // Only a non-null error with a non-empty message is shown; an empty message is
                // ignored without any feedback.
                if (error != null) {
                    String message = error.getMessage();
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
                        WishBaseFragment.showMessageWithDefaults(ChangePasswordFragment.this, error.getMessage(), null, 2, null);
                    }
                }

            }
        }
        ErrorMessageObserver errorMessageObserver = new ErrorMessageObserver();
        errorState.observe(errorOwner, new FunctionObserver(errorMessageObserver));

        // Null results are dropped inside handleResetResult.
        this.loginViewModel.getResetResult().observe(getViewLifecycleOwner(), result -> {
            handleResetResult(ChangePasswordFragment.this, (LoginResult) result);
        });
        this.getBinding().submitButton.setOnClickListener(clicked -> onSubmitClicked(this, clicked));
    }

    /**
     * Invalid input only logs here, because validatePassword has already put the error text on the
     * field. The password is sent exactly as typed, without trimming.
     */
    private static final void onSubmitClicked(ChangePasswordFragment fragment, View clicked) {
        if (fragment.validatePassword()) {
            LoginViewModel viewModel = fragment.loginViewModel;
            String token = fragment.resetToken;
            Objects.requireNonNull(token);
            viewModel.resetPassword(token, String.valueOf(fragment.getBinding().passwordInput.getText()));

        } else {
            Log.d(fragment.logTag, "not valid");
        }

    }

    /**
     * Clears any previous error, then checks in order for an empty field, a length of 8 to 15, and
     * the pattern; the first failure sets its message and returns false. For example, "Abcdef1@"
     * (8 chars) passes, "abcdef1@" fails the pattern for lack of an uppercase letter, and "Ab1@"
     * fails the length check before the pattern is tried.
     */
    private final boolean validatePassword() {
        this.getBinding().passwordInput.setError(null);
        Editable text = this.getBinding().passwordInput.getText();
        String password = null;
        if (text != null) {
            password = text.toString();
        }

        Pattern pattern = Pattern.compile(this.passwordRegex);
        this.passwordPattern = pattern;
        Matcher matcher = null;
        if (pattern != null) {
            Objects.requireNonNull(password);
            matcher = pattern.matcher(password);
        }

        this.passwordMatcher = matcher;
        boolean condition;
        // An empty field skips both inner checks and falls through to the final "please provide
        // password" branch.
        if (password == null || password.length() == 0) {
            condition = true;
        } else {
            condition = false;
        }

        if (!condition) {
            if (password.length() > 0) {
                condition = true;
            } else {
                condition = false;
            }

            if (condition) {
                // Both bounds are inclusive: 8 and 15 characters pass this check, while 7 and 16
                // do not.
                if (password.length() < 8 || password.length() > 15) {
                    this.getBinding().passwordInput.setError("please enter password between 8 to 15 characters");
                    this.isPasswordValid = false;
                } else {
                    Matcher currentMatcher = this.passwordMatcher;
                    Objects.requireNonNull(currentMatcher);
                    // matches() tests the whole input, which the ^ and $ anchors also require.
                    if (!currentMatcher.matches()) {
                        this.getBinding().passwordInput.setError("Password must contains 1 upper case,1 lower case, 1 digit and 1 special characters");
                        this.isPasswordValid = false;
                    } else {
                        this.isPasswordValid = true;
                    }
                }

                return this.isPasswordValid;
            }
        }

        this.getBinding().passwordInput.setError("please provide password");
        this.isPasswordValid = false;
        return this.isPasswordValid;
    }

    /**
     * Any non-null result hides the progress view, but only status 1 shows the success dialog;
     * other statuses leave the screen with no message from here.
     */
    private static final void handleResetResult(ChangePasswordFragment fragment, LoginResult resetResult) {
        if (resetResult == null) {
            return;
        }
        bindingOf(fragment).progressView.setVisibility(View.GONE);
        if (resetResult.getStatus() != null) {
            Integer status = resetResult.getStatus();
            if (status != null && status == 1) {
                // The dialog's action runs NavigateOnSuccess, which pops the back stack to the
                // reset return destination.
                fragment.showAlertDialog(fragment.getString(R.string.password_changed_message), R.string.dialog_title, new NavigateOnSuccess(fragment));
            }
        }

    }

    /**
     * Static access used by the local observer classes; like getBinding, it throws when the view
     * has not been inflated.
     */
    public static final InputFormBinding bindingOf(ChangePasswordFragment fragment) {
        return fragment.getBinding();
    }

    private final InputFormBinding getBinding() {
        InputFormBinding current = this.binding;
        Objects.requireNonNull(current);
        return current;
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
