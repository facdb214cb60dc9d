/*
 * Shows the email and password login form and drives it from a LoginViewModel shared with the
 * hosting activity. onCreateView inflates the binding; onViewCreated wires observers for loading,
 * errors, form state and login results, plus click listeners for login, forgot password and
 * signup; onDestroyView drops the binding. A login click validates both fields locally and only
 * then asks the view model to log in. A result with status 1 sets the login flag, posts a fragment
 * result, marks the previous back stack entry and pops this screen.
 */
package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.LoginFormBinding;
import app.error.BaseViewModel;
import app.error.ErrorData;
import app.error.WishBaseFragment;
import app.login.LoginInputState;
import app.login.LoginViewModel;

import com.elvizo.apis.models.auth.LoginResult;
import com.elvizo.business.utils.SessionManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LoginFragment extends WishBaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; read it through requireBinding.
     */
    private  LoginFormBinding binding;

    /**
     * Built from the three providers, so the view model comes from the activity's store, extras
     * and default factory. It is created lazily on the first getLoginViewModel call and is the
     * same instance other fragments of the activity get.
     */
    private final Lazy<LoginViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ActivityStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));


    /*
     * Change listener to update button & input errors
     * */
    private static final void applyFormState(MaterialButton loginButton, TextInputEditText usernameEditText, LoginFragment fragment, TextInputEditText passwordEditText, LoginInputState formState) {
        // Receives the values captured by the observer in onViewCreated; a null here throws before
        // any view is touched.
        Intrinsics.checkNotNullParameter(loginButton, "$loginButton");
        Intrinsics.checkNotNullParameter(usernameEditText, "$usernameEditText");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(passwordEditText, "$passwordEditText");
        // A null form state leaves the button and both fields unchanged.
        if (formState == null) {
            return;
        }
        // The button follows isDataValid on every update. The two error ids are only turned into
        // text and set when present; nothing here clears an error already shown.
        loginButton.setEnabled(formState.isDataValid());
        Integer usernameError = formState.getUsernameError();
        if (usernameError != null) {
            // The error is an Android string resource id, resolved through the fragment, so the
            // fragment must be attached.
            usernameEditText.setError(fragment.getString(usernameError.intValue()));
        }
        Integer passwordError = formState.getPasswordError();
        if (passwordError != null) {
            passwordEditText.setError(fragment.getString(passwordError.intValue()));
        }
    }


    /*
     * Result status observable
     * */
    private static final void handleLoginResult(LoginFragment fragment, LoginResult loginResult) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Null results are ignored and leave the progress bar as it is.
        if (loginResult == null) {
            return;
        }
        // Any non-null result hides the progress bar, success or not.
        fragment.requireBinding().progressBar.setVisibility(View.GONE);
        Integer success = loginResult.getStatus();
        // Only status 1 counts as success. A null status or any other value leaves the user on
        // this screen with no navigation.
        if (success != null && success.intValue() == 1) {
            // getContext is checked so the session flag is written only while attached; navigation
            // below still runs either way.
            if (fragment.getContext() != null) {
                Context requireContext = fragment.requireContext();
                new SessionManager(requireContext).setBooleanValue("is_login", true);
            }
            // Posts is_premium = true under the "key_logout" request key for whichever fragment
            // listens for it.
            FragmentKt.setFragmentResult(fragment, "key_logout", BundleKt.bundleOf(TuplesKt.to("is_premium", Boolean.valueOf(true))));
            NavHostFragment.Companion navHost = NavHostFragment.Companion;
            NavController findNavController = navHost.findNavController(fragment);
            // The screen that opened login reads "success" from its own entry's saved state.
            NavBackStackEntry opener = findNavController.getPreviousBackStackEntry();
            if (opener != null) {
                opener.getSavedStateHandle().set("success", Boolean.TRUE);
            }
            // Pops only after the flag is set on the previous entry, so the opener sees it when it
            // resumes.
            findNavController.popBackStack();
        }
    }


    /* on Login click */
    private static final void onLoginClicked(LoginFragment fragment, TextInputEditText usernameEditText, TextInputEditText passwordEditText, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(usernameEditText, "$usernameEditText");
        Intrinsics.checkNotNullParameter(passwordEditText, "$passwordEditText");
        // validateInputs also shows the field errors, so a rejected click still gives feedback but
        // makes no login call.
        if (fragment.validateInputs()) {
            LoginViewModel loginViewModel = fragment.getLoginViewModel();
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // validateInputs has already rejected null or empty text, so these reads hold the
            // typed values.
            loginViewModel.login(requireContext, String.valueOf(usernameEditText.getText()), String.valueOf(passwordEditText.getText()));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The three views are captured here and handed to the form-state observer and the click
        // listener.
        TextInputEditText usernameEditText = requireBinding().username;
        Intrinsics.checkNotNullExpressionValue(usernameEditText, "binding.username");
        TextInputEditText passwordEditText = requireBinding().password;
        Intrinsics.checkNotNullExpressionValue(passwordEditText, "binding.password");
        MaterialButton loginButton = requireBinding().submitButton;
        Intrinsics.checkNotNullExpressionValue(loginButton, "binding.login");
        // All observers use the view lifecycle owner, so they stop at onDestroyView, before
        // binding is set to null.
        getLoginViewModel().getLoadingLive().observe(getViewLifecycleOwner(), new LoginFunctionObserver(new ProgressToggle()));

        // Error data from the view model is shown as a message by ErrorNotifier.
        getLoginViewModel().getDownloadState().observe(getViewLifecycleOwner(), new LoginFunctionObserver(new ErrorNotifier()));

        getLoginViewModel().getValidationStateLive().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object it) {
                // The value is cast to LoginInputState; a value of another type would throw here.
                applyFormState(loginButton, usernameEditText, LoginFragment.this, passwordEditText, (LoginInputState) it);
            }
        });
        getLoginViewModel().getLoginResultLive().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object it) {
                handleLoginResult(LoginFragment.this, (LoginResult) it);
            }
        });
        // The watcher is created but never attached to a field
        new EmptyTextWatcher();
        // This listener returns false, so the keyboard action gets the default handling.
        passwordEditText.setOnEditorActionListener(new PasswordActionListener());
        loginButton.setOnClickListener(new LoginClickListener(usernameEditText, passwordEditText));
        // subtitleText leads to forgot password and titleText leads to signup.
        requireBinding().subtitleText.setOnClickListener(new ForgotPasswordClickListener());
        requireBinding().titleText.setOnClickListener(new SignupClickListener());
    }

    /**
     * Maps loading updates to progress bar visibility: true shows it and false hides it with GONE.
     */
    final class ProgressToggle extends Lambda implements Function1 {
        ProgressToggle() {
            super(1);
        }

        public final void setProgressVisible(boolean visible) {
            requireBinding().progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);

        }

        @Override
        public Object invoke(Object obj) {
            // The value must be a non-null Boolean; unboxing null would throw.
            setProgressVisible(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows the view model's error message, skipping null data and empty messages.
     */
    final class ErrorNotifier extends Lambda implements Function1 {
        ErrorNotifier() {
            super(1);
        }

        public final void showError(ErrorData errorData) {
            if (errorData != null && errorData.getMessage().length() > 0) {
                // The remaining arguments are passed as they stand to the base fragment's message
                // helper.
                WishBaseFragment.showMessageWithDefaults(LoginFragment.this, errorData.getMessage(), null, 2, null);
            }
        }

        @Override
        public Object invoke(Object obj) {
            showError((ErrorData) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Both fields are checked on every call, so both errors can show at once. The result is true
     * only when the email is valid and the password is not empty.
     */
    private final boolean validateInputs() {
        Editable textType = requireBinding().username.getText();
        String email = textType != null ? textType.toString() : null;
        boolean result = false;
        if (email != null) {
            if ((email.length() == 0) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                requireBinding().username.setError("Please provide valid email address");
            } else {
                requireBinding().username.setError(null);
                result = true;
            }
        }
        else {
            // A null Editable is treated like an invalid email.
            requireBinding().username.setError("Please provide valid email address");
        }
        Editable passwordText = requireBinding().password.getText();
        // A null Editable or an empty password is rejected here.
        if (passwordText == null || passwordText.length() == 0) {
            requireBinding().password.setError("please enter password");
            // This forces result to false even when the email passed, which is why the password is
            // checked second.
            result = false;
        } else
        requireBinding().password.setError(null);
        return result;
    }

    private final LoginFormBinding requireBinding() {
        LoginFormBinding loginFormBinding = this.binding;
        // Throws when called before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(loginFormBinding);
        return loginFormBinding;
    }

    private final LoginViewModel getLoginViewModel() {
        return viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is not attached to the container here, because the fragment returns root and
        // the framework attaches it.
        this.binding = LoginFormBinding.inflate(inflater, container, false);
        ConstraintLayout root = requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here lets the views be collected while the fragment instance stays
        // alive.
        this.binding = null;
    }

    /**
     * Before opening the forgot-password screen, it starts observing "success" on this fragment's
     * own back stack entry.
     */
    public final class ForgotPasswordClickListener implements View.OnClickListener {
        public ForgotPasswordClickListener() {
        }

        @Override
        public void onClick(View v) {
            NavController controller = NavHostFragment.Companion.findNavController(LoginFragment.this);
            LoginFragmentDirections.LoginFragmentDirectionsCompanion companion = LoginFragmentDirections.companion;
            NavDirections actionToForgotPassword = companion.actionToForgotPassword();
            // Log the "success" result left on the current back stack entry
            NavBackStackEntry backStackEntry = androidx.navigation.fragment.FragmentKt.findNavController(LoginFragment.this).getCurrentBackStackEntry();
            if (backStackEntry != null) {
                SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    // getLiveData returns the handle's live value for that key; each emitted value
                    // goes to ResultLogger.
                    LiveData liveData = savedStateHandle.getLiveData("success");
                    if (liveData != null) {
                        LifecycleOwner viewLifecycleOwner = LoginFragment.this.getViewLifecycleOwner();
                        ResultLogger resultLogger = ResultLogger.INSTANCE;
                        // The observer is tied to the view lifecycle. Each click adds another
                        // registration, but observe ignores a second registration of an equal
                        // observer, and all LoginFunctionObserver instances wrapping the shared
                        // ResultLogger are equal.
                        liveData.observe(viewLifecycleOwner, new LoginFunctionObserver(resultLogger));
                    }
                }
            }
            // Navigates only after the observer is registered, so a result set while the other
            // screen is open is delivered on return.
            controller.navigate(actionToForgotPassword);

        }
    }

    /**
     * Opens the signup screen through the generated register action.
     */
    public final class SignupClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            NavDirections actionToSignup = LoginFragmentDirections.companion.actionToRegister();
            NavHostFragment.Companion.findNavController(LoginFragment.this).navigate(actionToSignup);
        }
    }

    /**
     * Consumes no editor action, so Done or Enter on the password field does not submit the form.
     */
    public final class PasswordActionListener implements TextView.OnEditorActionListener {
        @Override
        public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
            return false;
        }
    }

    /**
     * Holds the two field views so the click can read their text when it happens.
     */
    public final class LoginClickListener implements View.OnClickListener {
        final TextInputEditText usernameEditText;

        final TextInputEditText passwordEditText;

        public LoginClickListener(TextInputEditText usernameEditText, TextInputEditText passwordEditText) {
            this.usernameEditText = usernameEditText;
            this.passwordEditText = passwordEditText;
        }

        @Override
        public final void onClick(View view) {
            // The click view is passed through but not read by onLoginClicked.
            onLoginClicked(LoginFragment.this, usernameEditText, this.passwordEditText, view);
        }
    }

    /**
     * Returns null, so this screen gives the base fragment no RecyclerView.
     */
    @Override
    public androidx.recyclerview.widget.RecyclerView getRecyclerView() {
        return null;
    }

    @Override
    public BaseViewModel getViewModel() {
        return getLoginViewModel();
    }

}
