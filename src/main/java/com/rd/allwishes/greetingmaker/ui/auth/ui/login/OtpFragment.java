/*
 * Verifies a one-time code for the contact given in the navigation arguments. onViewCreated reads
 * the contact, fills in the instruction text, gets a LoginViewModel scoped to this fragment, and
 * wires observers for loading, errors and the OTP result, plus the verify button. A click sends
 * the contact and a 6-digit code to verifyOtp. A result carrying a user API token navigates to
 * change password with that token. The binding lives from onCreateView to onDestroyView, and
 * loginViewModel is set in onViewCreated, so both are only valid while the view exists.
 */
package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.allwishes.greetingmaker.R;
import app.databinding.OtpVerifyBinding;
import app.error.BaseViewModel;
import app.error.ErrorData;
import app.error.WishBaseFragment;
import app.login.LoginViewModel;

import com.elvizo.apis.models.auth.LoginContent;
import com.elvizo.apis.models.auth.LoginResult;
import com.elvizo.apis.models.auth.User;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Verifies a 6-digit code for the contact passed in the navigation arguments, then goes to the
 * change-password screen with the returned API token.
 */
public final class OtpFragment extends WishBaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; read through requireBinding.
     */
    private  OtpVerifyBinding binding;
    /**
     * Assigned in onViewCreated. Reading it earlier throws an uninitialized-property exception
     * through the checks below.
     */
    private  LoginViewModel loginViewModel;
    /**
     * The contact from the navigation arguments, used both in the message text and in the verify
     * call.
     */
    private String userContact;

    private final String logTag = "OtpFragment";

    /**
     * Rejects incomplete codes locally. Only a code of exactly 6 characters reaches the view
     * model.
     */
    private static final void onVerifyClicked(OtpFragment otpFragment, View view) {
        Intrinsics.checkNotNullParameter(otpFragment, "this$0");
        String otp = otpFragment.requireBinding().otpInput.getOtp();
        // For example "12345" or a null code clears the input and returns; "123456" goes on to
        // verification.
        if (otp == null || otp.length() != 6) {
            otpFragment.requireBinding().otpInput.clear();
            return;
        }
        LoginViewModel viewModel = otpFragment.loginViewModel;
        if (viewModel == null) {
            // This throws, so the assignment after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            viewModel = null;
        }
        String contact = otpFragment.userContact;
        // Throws if onViewCreated has not set the contact yet.
        Intrinsics.checkNotNull(contact);
        // The code is read a second time from the input instead of reusing otp; nothing changes it
        // between the two reads.
        String enteredOtp = otpFragment.requireBinding().otpInput.getOtp();
        Intrinsics.checkNotNull(enteredOtp);
        viewModel.verifyOtp(contact, enteredOtp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to the container here; the returned root is attached by the framework.
        this.binding = OtpVerifyBinding.inflate(inflater, container, false);
        ConstraintLayout root = requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views once the view is destroyed, while the fragment itself may live on.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was opened without arguments.
        this.userContact = OtpFragmentArgs.Companion.fromBundle(requireArguments()).getUserContact();
        TextView textView = requireBinding().messageText;
        String string = getString(R.string.inst_otp);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.inst_otp)");
        // Fills the instruction string with the contact as its only format argument.
        String format = String.format(string, Arrays.copyOf(new Object[]{this.userContact}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        // ViewModelProvider(this) scopes the view model to this fragment. It is a different
        // instance from LoginFragment's activity-scoped one and is dropped with this fragment.
        this.loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        LoginViewModel viewModel = this.loginViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            viewModel = null;
        }
        // Observers use the view lifecycle owner, so they stop before the binding is cleared.
        viewModel.getLoadingLive().observe(getViewLifecycleOwner(), new OtpFunctionObserver(new ProgressToggle()));
        LoginViewModel errorViewModel = this.loginViewModel;
        if (errorViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            errorViewModel = null;
        }
        // Errors from the view model appear as messages through ErrorNotifier.
        errorViewModel.getDownloadState().observe(getViewLifecycleOwner(), new OtpFunctionObserver(new ErrorNotifier()));
        LoginViewModel resultViewModel = this.loginViewModel;
        if (resultViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            resultViewModel = null;
        }
        // OTP results go to handleOtpResult, which navigates on a token.
        resultViewModel.getOtpResult().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                OtpFragment.handleOtpResult(OtpFragment.this, (LoginResult) obj);
            }
        });
        // Registered last, after the view model exists, so a click always finds loginViewModel
        // set.
        requireBinding().verifyButton.setOnClickListener(new VerifyClickListener(this));
    }

    /**
     * Navigates only when content, user and API token are all non-null. Any null along that chain
     * ends the handling with the progress bar hidden and no navigation.
     */
    private static final void handleOtpResult(OtpFragment otpFragment, LoginResult loginResult) {
        Intrinsics.checkNotNullParameter(otpFragment, "this$0");
        if (loginResult == null) {
            return;
        }
        // The bar is hidden for any non-null result.
        otpFragment.requireBinding().progressBar.setVisibility(View.GONE);
        String tag = otpFragment.logTag;
        LoginContent content = loginResult.getContent();
        // Logs the user object, or null when there is no content.
        Log.d(tag, Intrinsics.stringPlus("we got the user ", content == null ? null : content.getUser()));
        LoginContent content2 = loginResult.getContent();
        if (content2 != null) {
            User user = content2.getUser();
            if (user != null) {
                String apiToken = user.getApiToken();
                if (apiToken != null) {
                    NavController findNavController = NavHostFragment.Companion.findNavController(otpFragment);
                    OtpFragmentDirections.OtpFragmentDirectionsCompanion companion = OtpFragmentDirections.companion;
                    // The token is passed to the change-password screen as a navigation argument.
                    NavDirections toChangePassword = companion.actionNavOtpToChangePasswordFragment(apiToken);
                    findNavController.navigate(toChangePassword);
                }
            }
        }
    }

    /**
     * Shows the progress bar for true and hides it with GONE for false.
     */
    final class ProgressToggle extends Lambda implements Function1 {
        ProgressToggle() {
            super(1);
        }

        public final void setProgressVisible(boolean visible) {
            requireBinding().progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public final Object invoke(Object obj) {
            // Expects a non-null Boolean; unboxing null throws.
            setProgressVisible(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows a non-empty error message and ignores null data or empty messages.
     */
    final class ErrorNotifier extends Lambda implements Function1 {
        ErrorNotifier() {
            super(1);
        }

        public final void showError(ErrorData errorData) {
            if (errorData != null && errorData.getMessage().length() > 0) {
                // Passes the remaining arguments to the base fragment helper as they stand.
                WishBaseFragment.showMessageWithDefaults(OtpFragment.this, errorData.getMessage(), null, 2, null);
            }
        }

        @Override
        public final Object invoke(Object obj) {
            showError((ErrorData) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds the fragment it is created with and forwards clicks to onVerifyClicked.
     */
    public final class VerifyClickListener implements View.OnClickListener {
        final OtpFragment fragment;

        public VerifyClickListener(OtpFragment otpFragment) {
            this.fragment = otpFragment;
        }

        @Override
        public final void onClick(View view) {
            OtpFragment.onVerifyClicked(this.fragment, view);
        }
    }

    /**
     * Throws when called outside the view's lifetime.
     */
    private final OtpVerifyBinding requireBinding() {
        OtpVerifyBinding otpVerifyBinding = this.binding;
        Intrinsics.checkNotNull(otpVerifyBinding);
        return otpVerifyBinding;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    @Override
    public BaseViewModel getViewModel() {
        LoginViewModel viewModel = this.loginViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            viewModel = null;
        }
        return viewModel;
    }
}
