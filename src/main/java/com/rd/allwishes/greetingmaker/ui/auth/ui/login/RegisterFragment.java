/*
 * Drives a sign-up form: it checks name, email and password locally, sends them to
 * LoginViewModel.signUp, and on a non-null result stores the session and pops back. onViewCreated
 * creates the view model and wires LiveData observers for loading, error messages, live field
 * validation and the sign-up result, plus text, click and editor listeners. The binding exists
 * only between onCreateView and onDestroyView, and getBinding throws outside that window, so
 * observers are tied to the view lifecycle. Cancel pops back after setting "success" to false on
 * the previous back-stack entry.
 */
package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.login.LoginInputState;
import app.login.LoginViewModel;

import app.error.WishBaseFragment;
import app.error.BaseViewModel;
import app.error.ErrorData;

import com.elvizo.apis.models.auth.LoginContent;
import com.elvizo.apis.models.auth.LoginResult;
import com.elvizo.apis.models.auth.User;
import com.google.android.material.textfield.TextInputEditText;

import app.databinding.PasswordFormBinding;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;


import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.elvizo.business.utils.SessionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterFragment extends WishBaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; read only through getBinding, which throws
     * when it is null.
     */
    private PasswordFormBinding binding;
    /**
     * Assigned in onViewCreated; each reader throws an uninitialized-property error if it is still
     * null.
     */
    private LoginViewModel loginViewModel;

    /**
     * The lookaheads require at least one digit, one lower-case letter, one upper-case letter and
     * one of @#$%^&+=, with no whitespace and four or more characters overall. For example,
     * "Abcdef1@" matches, while "abcdef1@" fails because it has no upper-case letter.
     */
    private final String passwordRegex = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{4,}$";
    private Pattern passwordPattern;
    private Matcher passwordMatcher;

    /**
     * Ignores a null result. Otherwise it hides the progress bar and stores the API token under
     * "app_id" and is_login=true, but only when getContext() is non-null. It then navigates either way, so
     * the screen is left even when the session was not written.
     */
    private static void handleLoginResult(RegisterFragment this$0, LoginResult loginResult) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (loginResult == null) {
            return;
        }
        this$0.getBinding().progressBar.setVisibility(View.GONE);
        if (this$0.getContext() != null) {
            Context context = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            LoginContent content = loginResult.getContent();
            // Content and user must both be non-null; a result missing either throws here before
            // any session value is written.
            Intrinsics.checkNotNull(content);
            User user = content.getUser();
            Intrinsics.checkNotNull(user);
            new SessionManager(context).setStringValue("app_id", user.getApiToken());
            Context loginContext = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(loginContext, "requireContext()");
            new SessionManager(loginContext).setBooleanValue("is_login", true);
        }
        //Find navigation controller to handle the backstack
        NavHostFragment.findNavController(this$0).popBackStack();
    }

    /**
     * Runs the full validation first. Only when every field passes does it show the progress bar
     * and start sign-up, so invalid input sends nothing.
     */
    private static void onLoginClicked(RegisterFragment this$0, TextInputEditText emailText, TextInputEditText passwordEditText, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(emailText, "$emailText");
        Intrinsics.checkNotNullParameter(passwordEditText, "$passwordEditText");

        boolean isValid = this$0.validateInputs();
        if (isValid) {
            this$0.getBinding().progressBar.setVisibility(View.VISIBLE);
            LoginViewModel loginViewModel = this$0.loginViewModel;

            if (loginViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                loginViewModel = null;
            }
            // The name is read from confirmInput, and it is passed to signUp as the first
            // argument, ahead of email and password.
            String name = String.valueOf(this$0.getBinding().confirmInput.getText());
            loginViewModel.signUp(name, String.valueOf(emailText.getText()), String.valueOf(passwordEditText.getText()));
        }
    }

    /**
     * Tells the screen below that the flow was cancelled by writing "success"=false into that
     * entry's SavedStateHandle before popping. With no previous entry it only pops.
     */
    private static void onCancelClicked(RegisterFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        //Find navigation controller to handle the backstack
        NavController navController = NavHostFragment.findNavController(this$0);
        NavBackStackEntry navBackStackEntry = navController.getPreviousBackStackEntry();
        if (navBackStackEntry != null) {
            SavedStateHandle savedStateHandle = navBackStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("success", Boolean.FALSE);
            }
        }
        // The pop comes after the write, so the previous entry is still reachable through
        // getPreviousBackStackEntry when the flag is set.
        navController.popBackStack();
    }

    /**
     * Checks every field even after one fails, so all errors show at once, and returns true only
     * if none failed. Email and name clear their error when valid; in this method the password
     * errors are only set, never cleared.
     */
    private boolean validateInputs() {
        boolean isValid = true;

        Editable emailText = getBinding().emailInput.getText();
        String emailString = emailText != null ? emailText.toString() : null;
        // Empty text and text that does not fit the platform's email pattern both get the same
        // message.
        if (emailString != null && !emailString.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailString).matches()) {
            getBinding().emailInput.setError(null);
        } else {
            getBinding().emailInput.setError("Please provide valid email address");
            isValid = false;
        }

        Editable nameText = getBinding().confirmInput.getText();
        String name = nameText != null ? nameText.toString() : null;
        if (name != null && !name.isEmpty()) {
            getBinding().confirmInput.setError(null);
        } else {
            getBinding().confirmInput.setError("please provide valid name");
            isValid = false;
        }


        Editable passwordText = getBinding().passwordInput.getText();
        String passwordString = passwordText != null ? passwordText.toString() : null;
        // Length is checked only for non-empty text. For example, "Ab1@" passes the pattern below,
        // but at 4 characters it gets the 8-to-15 message here.
        if (passwordString != null && !passwordString.isEmpty()) {
            if (passwordString.length() < 8 || passwordString.length() > 15) {
                getBinding().passwordInput.setError("please enter password between 8 to 15 characters");
                isValid = false;
            }
        }

        // Runs after the length check, so when both checks fail this message replaces the length
        // message. An empty password skips the length step and is stopped here, because the
        // pattern needs at least four characters.
        passwordPattern = Pattern.compile(passwordRegex);
        passwordMatcher = passwordPattern.matcher(passwordString);
        if (!passwordMatcher.matches()) {
            getBinding().passwordInput.setError("Password must contains 1 upper case, 1 digit and 1 special characters");
            isValid = false;
        }

        return isValid;
    }

    /**
     * A null state is ignored. Errors are only ever set here, never cleared, and the ids from the
     * state are turned into text through getString.
     */
    private static void applyFormState(Button loginButton, TextInputEditText emailText, RegisterFragment this$0, TextInputEditText passwordEditText, LoginInputState loginFormState) {
        Intrinsics.checkNotNullParameter(loginButton, "$loginButton");
        Intrinsics.checkNotNullParameter(emailText, "$emailText");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(passwordEditText, "$passwordEditText");
        if (loginFormState == null) {
            return;
        }
        // The button follows isDataValid on every state. Only email and password are sent to
        // validateLoginInput, so the name field never affects whether the button is enabled.
        loginButton.setEnabled(loginFormState.isDataValid());
        Number nrEmail = loginFormState.getUsernameError();
        if (nrEmail != null) {
            emailText.setError(this$0.getString(nrEmail.intValue()));
        }
        Number nrPass = loginFormState.getPasswordError();
        if (nrPass != null) {
            passwordEditText.setError(this$0.getString(nrPass.intValue()));
        }
    }

    /**
     * Returning false leaves the editor action unconsumed, so the keyboard's default handling
     * still runs.
     */
    private static final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                    Bundle savedInstanceState) {
        // attachToParent is false because the fragment adds the returned root to the container
        // itself.
        binding = PasswordFormBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding destroyed views; any later
        // getBinding call throws.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Scoped to this fragment, so the view model survives configuration changes but is not
        // shared with other fragments.
        this.loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        TextInputEditText emailText = getBinding().emailInput;
        Intrinsics.checkNotNullExpressionValue(emailText, "binding.email");
        TextInputEditText passwordText = getBinding().passwordInput;
        Intrinsics.checkNotNullExpressionValue(passwordText, "binding.password");
        Button loginButton = getBinding().submitButton;
        Intrinsics.checkNotNullExpressionValue(loginButton, "binding.login");
        getBinding().progressBar.setVisibility(View.GONE);
        getBinding().strengthMeter.setEditText(getBinding().passwordInput);

        BaseViewModel baseViewModel = this.loginViewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            baseViewModel = null;
        }
        // Shows the progress bar while the view model is busy
        final class LoadingObserver extends Lambda implements Function1 {
            LoadingObserver() {
                super(1);
            }

            public final void onLoadingChanged(boolean loading) {
                View progressBar = RegisterFragment.bindingOf(RegisterFragment.this).progressBar;
                progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            }

            @Override
            public Object invoke(Object o) {
                onLoadingChanged((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed and
        // never reach a cleared binding.
        baseViewModel.getProStatus()
                .observe(getViewLifecycleOwner(), new FunctionObserver(new LoadingObserver()));
        BaseViewModel baseViewModel2 = this.loginViewModel;
        if (baseViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            baseViewModel2 = null;
        }
        // Shows non-empty error messages coming from the view model
        final class ErrorObserver extends Lambda implements Function1 {
            ErrorObserver() {
                super(1);
            }

            public final void onError(ErrorData error) {
                // A null error or an empty message shows nothing.
                if (error != null && error.getMessage().length() > 0) {
                    WishBaseFragment.showMessageWithDefaults(RegisterFragment.this, error.getMessage(), null, 2, null);
                }
            }

            @Override
            public Object invoke(Object o) {
                onError((ErrorData) o);
                return Unit.INSTANCE;
            }
        }
        baseViewModel2.getDownloadState()
                .observe(getViewLifecycleOwner(), new FunctionObserver(new ErrorObserver()));

        LoginViewModel loginViewModel = this.loginViewModel;
        if (loginViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            loginViewModel = null;
        }
        LiveData validationViewModel = loginViewModel.getValidationStateLive();

        // Each validation state resets the button's enabled flag and may add field errors, as
        // applyFormState does.
        validationViewModel.observe(getViewLifecycleOwner(), state -> applyFormState(loginButton, emailText, this, passwordText, (LoginInputState) state));

        // Reuses the local loginViewModel variable. The null branch throws, so getSignUpResult is
        // only ever read from an initialized view model.
        LoginViewModel loginViewModel2 = this.loginViewModel;
        if (loginViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
        } else {
            loginViewModel = loginViewModel2;
        }
        LiveData liveData = loginViewModel.getSignUpResult();

        liveData.observe(getViewLifecycleOwner(), result -> handleLoginResult(this, (LoginResult) result));
        // One watcher serves both the email and password fields. After any edit to either, both
        // current values are sent for validation, which feeds the validation observer above.
        TextWatcher afterTextChanged = new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                LoginViewModel loginViewModel3 = RegisterFragment.viewModelOf(RegisterFragment.this);
                if (loginViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                    loginViewModel3 = null;
                }
                // String.valueOf turns a null Editable into the text "null" rather than an empty
                // string.
                loginViewModel3.validateLoginInput(String.valueOf(emailText.getText()), String.valueOf(passwordText.getText()));
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
            }
        };
        emailText.addTextChangedListener(afterTextChanged);
        passwordText.addTextChangedListener(afterTextChanged);
        passwordText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        loginButton.setOnClickListener(v -> onLoginClicked(this, emailText, passwordText, v));
        // The title text acts as the cancel control and pops back with success=false.
        getBinding().titleText.setOnClickListener(v -> onCancelClicked(this, v));
    }

    /**
     * These static accessors let the local observer and watcher classes reach private state.
     * bindingOf goes through getBinding and throws once the view is destroyed, while viewModelOf
     * returns null before onViewCreated.
     */
    public static final PasswordFormBinding bindingOf(RegisterFragment fragment) {
        return fragment.getBinding();
    }

    public static final LoginViewModel viewModelOf(RegisterFragment fragment) {
        return fragment.loginViewModel;
    }

    /**
     * Fails fast instead of returning null, so any use before onCreateView or after onDestroyView
     * throws.
     */
    private PasswordFormBinding getBinding() {
        PasswordFormBinding passwordFormBinding = this.binding;
        Intrinsics.checkNotNull(passwordFormBinding);
        return passwordFormBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }


    /**
     * Gives the base class the same LoginViewModel; calling it before onViewCreated throws.
     */
    @Override
    public BaseViewModel getViewModel() {
        LoginViewModel loginViewModel = this.loginViewModel;
        if (loginViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            loginViewModel = null;
        }
        return loginViewModel;
    }
}
