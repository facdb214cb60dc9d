/*
 * Drives the login, sign-up, OTP, password-reset and premium-order screens. Each action that calls
 * the server first sets getProStatus to true, sends one request through CustomApplication's API
 * service on an io thread, and handles the reply on the main thread in a pair of local Function1
 * handlers wrapped as RxJava Consumers. Replies land in MutableLiveData fields that screens
 * observe. Request failures and 401/422 statuses go through publishError into getDownloadState,
 * which falls back to "N/A" three seconds later. The logged-in user is kept through SessionManager
 * as JSON under "key_user", with its API token under "app_id"; login writes both, and
 * isSubscribed, restoreSession, checkPremiumStatus and confirmOrder2 read them back.
 */
package app.login;

import android.content.Context;
import android.util.Log;
import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.error.BaseViewModel;
import app.error.ErrorData;

import kotlin.text.StringsKt;

import com.elvizo.apis.errors.CustomException;
import com.elvizo.apis.models.auth.ForgetResult;
import com.elvizo.apis.models.auth.LoginContent;
import com.elvizo.apis.models.auth.LoginResult;
import com.elvizo.apis.models.auth.PremiumContent;
import com.elvizo.apis.models.auth.PremiumStatusResult;
import com.elvizo.apis.models.auth.User;
import com.google.gson.Gson;
import com.rd.allwishes.greetingmaker.CustomApplication;

import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import com.elvizo.business.utils.SessionManager;

import io.reactivex.functions.Consumer;

import com.rd.allwishes.greetingmaker.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LoginViewModel extends BaseViewModel {

    /**
     * Holds the LoginInputState built by validateLoginInput; screens read it only through
     * validationStateLive, which is the same object typed as LiveData.
     */
    private final MutableLiveData validationState = new MutableLiveData();
    private final LiveData validationStateLive = validationState;

    /**
     * Receives a status-1 LoginResult from restoreSession, checkPremiumStatus or a successful
     * login, and a content-less status-422 result from logout; exposed read-only as
     * loginResultLive.
     */
    private final MutableLiveData loginResult = new MutableLiveData();
    private final LiveData loginResultLive = loginResult;

    /**
     * Set only when a sign-up reply has status 1; the error statuses go to getDownloadState
     * instead.
     */
    private final MutableLiveData signUpResult = new MutableLiveData();

    /**
     * Set by verifyOtp on status 1, first with the reply and then with a blank LoginResult.
     */
    private final MutableLiveData otpResult = new MutableLiveData();

    /**
     * Set by forgotPassword on status 1, first with the reply and then with a blank ForgetResult;
     * read through forgetResultLive.
     */
    private final MutableLiveData forgetResult = new MutableLiveData();
    private final LiveData forgetResultLive = forgetResult;

    /**
     * Set by resetPassword on status 1, with the same reply-then-blank pair as otpResult.
     */
    private final MutableLiveData resetResult = new MutableLiveData();

    /**
     * Receives every non-null confirmOrder2 reply, whatever its status, so the screen can inspect
     * the outcome itself.
     */
    private final MutableLiveData premiumOrderResult = new MutableLiveData();

    /**
     * Premium flag written by checkPremiumStatus, confirmOrder2 and logout; false whenever no
     * "app_id" is stored or a request fails.
     */
    private final MutableLiveData isPremium = new MutableLiveData();

    /**
     * Log tag used by every Log.d call here and by the handlers through getTag.
     */
    private final String tag = "LoginViewModel";

    public LoginViewModel() {
        super(false);
    }

    /**
     * Reads the stored user without any network call; for example, a stored user whose
     * isSubscribe() is true gives true, and no "key_user" entry gives false.
     */
    public final boolean isSubscribed(Context context){
        String userString = new SessionManager(context).getValueString("key_user");
        Log.d(tag,"@301 User String is "+(userString != null ? "present" : "null"));
        if(userString!=null) {
            User user = (User) new Gson().fromJson(userString, User.class);
            return user.isSubscribe();
        }
        return false;
    }

    /**
     * Replays the stored user as a status-1 LoginResult so that observers of getLoginResultLive
     * react as they would after a login; with no stored user nothing is posted.
     */
    public final void restoreSession(Context context) {
        String userString = new SessionManager(context).getValueString("key_user");
        if (userString != null) {
            User user = (User) new Gson().fromJson(userString, User.class);
            MutableLiveData target = this.loginResult;
            LoginResult loginResult = new LoginResult();
            loginResult.setStatus(1);
            LoginContent loginContent = new LoginContent(user);
            loginResult.setContent(loginContent);
            target.setValue(loginResult);
        }
    }

    /**
     * Refreshes the premium flag from the server using the stored "app_id" token. With forceUpdate
     * false and a stored user, the cached user is first posted exactly as restoreSession does, so
     * the screen can show it before the reply arrives; with forceUpdate true that step is skipped.
     */
    public final void checkPremiumStatus(Context context, boolean forceUpdate) {

        String appId = new SessionManager(context).getValueString("app_id");

        String userString = new SessionManager(context).getValueString("key_user");

        Log.d(this.tag, "@301 User String is " + (userString != null ? "present" : "null"));

        if (!forceUpdate && userString != null) {
            User user = (User) new Gson().fromJson(userString, User.class);
            MutableLiveData target = this.loginResult;
            LoginResult loginResult = new LoginResult();
            loginResult.setStatus(1);
            LoginContent loginContent = new LoginContent(user);
            loginResult.setContent(loginContent);
            target.setValue(loginResult);
        }

        // Without a token there is nothing to ask the server, so premium is reported as false and
        // no progress flag is raised.
        if (appId == null) {
            this.isPremium.setValue(Boolean.FALSE);
        } else {
            getProStatus().setValue(Boolean.TRUE);
            CompositeDisposable disposables = this.getDisposables();
            // The request runs on an io thread, but the reply is delivered on the main thread
            // because MutableLiveData.setValue must be called there.
            Observable observable = CustomApplication.Companion.getApiService().orderStatus(appId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // Maps the order-status reply onto isPremium, then copies the server's premium value
            // into the stored user.
            final class PremiumStatusHandler extends Lambda implements Function1 {
                public final void handle(PremiumStatusResult result) {
                    if (result != null) {
                        Integer status = result.getStatus();
                        // A null reply, a null status or any status other than 1 means not
                        // premium.
                        if (status != null && status == 1) {
                            PremiumContent content = result.getContent();
                            // "1" or "yes" (any case) both mean premium
                            if (!Intrinsics.areEqual(content != null ? content.isPremium() : null, "1")) {
                                PremiumContent content2 = result.getContent();
                                String premium;
                                String lowerPremium;
                                // Lowercasing with Locale.ROOT makes the comparison independent of
                                // the device language, so "YES" or "Yes" become "yes" and match.
                                if (content2 != null && (premium = content2.isPremium()) != null) {
                                    lowerPremium = premium.toLowerCase(Locale.ROOT);
                                } else {
                                    lowerPremium = null;
                                }
                                if (!Intrinsics.areEqual(lowerPremium, "yes")) {
                                    LoginViewModel.this.getIsPremium().setValue(Boolean.FALSE);
                                } else {
                                    LoginViewModel.this.getIsPremium().setValue(Boolean.TRUE);
                                }
                            } else {
                                LoginViewModel.this.getIsPremium().setValue(Boolean.TRUE);
                            }
                        } else {
                            LoginViewModel.this.getIsPremium().setValue(Boolean.FALSE);
                        }
                    } else {
                        LoginViewModel.this.getIsPremium().setValue(Boolean.FALSE);
                    }

                    // Stores the raw premium string from the reply on the cached user and writes
                    // it back as "key_user". If no user is stored, or the reply is null, this step
                    // throws inside the try and nothing is written, while the isPremium value set
                    // above still stands.
                    try {
                        Log.d(LoginViewModel.this.getTag(), "userString is " + (userString != null ? "present" : "null"));
                        User user = (User) (new Gson()).fromJson(userString, User.class);
                        Log.d(LoginViewModel.this.getTag(), "@352 we got user " + (user != null ? "present" : "null"));
                        PremiumContent content = result.getContent();
                        user.setPremium(content != null ? content.isPremium() : null);
                        new SessionManager(context).setStringValue("key_user", (new Gson()).toJson(user));
                    } catch (Exception ignored) {
                    }

                    // Progress is cleared only after both the flag and the stored user are
                    // handled.
                    LoginViewModel.this.getProStatus().setValue(Boolean.FALSE);
                }

                public Object invoke(Object value) {
                    this.handle((PremiumStatusResult) value);
                    return Unit.INSTANCE;
                }

                PremiumStatusHandler() {
                    super(1);
                }
            }

            Function1 onSuccess = new PremiumStatusHandler();
            // RxJava wants a Consumer, so this lambda only forwards the value to the Function1
            // handler, whose Unit result is dropped.
            Consumer successConsumer = value -> {
                onSuccess.invoke(value);

            };
            // Any request failure, such as a network error, reports not premium and ends progress
            // without publishing an error.
            final class PremiumStatusErrorHandler extends Lambda implements Function1 {
                public final void handle(Throwable throwable) {
                    LoginViewModel.this.getIsPremium().setValue(Boolean.FALSE);
                    LoginViewModel.this.getProStatus().setValue(Boolean.FALSE);
                }

                public Object invoke(Object value) {
                    this.handle((Throwable) value);
                    return Unit.INSTANCE;
                }

                PremiumStatusErrorHandler() {
                    super(1);
                }
            }
            Function1 onError = new PremiumStatusErrorHandler();
            Consumer errorConsumer = value -> {
                onError.invoke(value);
            };

            // Adding the subscription to the base class's CompositeDisposable lets it be disposed
            // together with the other requests.
            disposables.add(observable.subscribe(successConsumer, errorConsumer));
        }
    }

    /**
     * Sends the purchase response text to the server together with the stored "app_id" token and
     * records the outcome in isPremium, the "is_premium" preference and premiumOrderResult.
     */
    public final void confirmOrder2(Context context, String orderResponse) {
        String appId = new SessionManager(context).getValueString("app_id");
        if (appId == null) {
            this.isPremium.setValue(Boolean.FALSE);
        } else {
            this.getProStatus().setValue(true);
            CompositeDisposable disposables = this.getDisposables();
            Observable observable = CustomApplication.Companion.getApiService().confirmOrder(appId, orderResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            final class ConfirmOrderHandler extends Lambda implements Function1 {

                public final void handle(PremiumStatusResult result) {
                    if (result != null) {
                        Integer status = result.getStatus();
                        // Status 1 marks premium; 401 or 422 publish the server error, or a
                        // default message, and mark not premium. Any other status, for example
                        // 500, breaks out of the block and leaves isPremium and "is_premium"
                        // unchanged.
                        checkStatus:
                        {
                            if (status == null || status != 1) {
                                status = result.getStatus();
                                if (status == null || status != 401) {
                                    status = result.getStatus();
                                    if (status == null || status != 422) {
                                        break checkStatus;
                                    }
                                }

                                ErrorData message = new ErrorData(null, "");
                                String errorMessage = result.getError() != null ? result.getError() : "Please check your email and try again";
                                message.setMessage(errorMessage);
                                publishErrorFor(LoginViewModel.this, message);
                                LoginViewModel.this.getIsPremium().setValue(Boolean.FALSE);
                                // The "is_premium" preference is kept in step with the LiveData so
                                // the value survives past this view model.
                                new SessionManager(context).setBooleanValue("is_premium", false);
                            }else{
                                LoginViewModel.this.getIsPremium().setValue(Boolean.TRUE);
                                new SessionManager(context).setBooleanValue("is_premium", true);
                            }
                        }

                        // Posted after the premium flag, so an observer of premiumOrderResult can
                        // already read the updated isPremium value.
                        LoginViewModel.this.getPremiumOrderResult().setValue(result);
                    }

                    // Progress is cleared even for a null reply, which skips everything above.
                    LoginViewModel.this.getProStatus().setValue(false);


                }

                public Object invoke(Object value) {
                    this.handle((PremiumStatusResult) value);
                    return Unit.INSTANCE;
                }

                 ConfirmOrderHandler() {
                    super(1);
                }

            }

            Function1 onSuccess = new ConfirmOrderHandler();
            Consumer successConsumer = value -> {
                onSuccess.invoke(value);
            };

            // Unlike the premium-status error handler, this one also publishes the failure, so the
            // screen shows an error message as well as the not-premium flag.
            class ConfirmOrderErrorHandler extends Lambda implements Function1 {
                public final void handle(Throwable throwable) {
                    throwable.printStackTrace();
                    publishErrorFor(LoginViewModel.this, new ErrorData(throwable, ""));
                    LoginViewModel.this.getIsPremium().setValue(false);
                    LoginViewModel.this.getProStatus().setValue(false);
                }

                public Object invoke(Object value) {
                    this.handle((Throwable) value);
                    return Unit.INSTANCE;
                }

                 ConfirmOrderErrorHandler() {
                    super(1);
                }
            }

            Function1 onError = new ConfirmOrderErrorHandler();
            // An anonymous Consumer that does the same forwarding as the lambdas used elsewhere.
            Consumer errorConsumer = new Consumer() {

                @Override
                public void accept(Object value) {
                    onError.invoke(value);

                }
            };
            disposables.add(observable.subscribe(successConsumer, errorConsumer));
        }
    }

    /**
     * Asks the server to start a password reset for the given e-mail address and reports the
     * outcome through forgetResult or the shared error state.
     */
    public final void forgotPassword(String email) {
        this.getProStatus().setValue(true);
        CompositeDisposable disposables = this.getDisposables();
        Observable observable = CustomApplication.Companion.getApiService().forgotPassword(email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        final class ForgotPasswordHandler extends Lambda implements Function1 {

            public final void handle(ForgetResult result) {
                if (result != null) {
                    Integer status = result.getStatus();
                    // Status 1 succeeds; 401 or 422 publish the server's error text or the
                    // default; any other status, for example 500, returns early after clearing
                    // progress, so nothing is shown.
                    if (status == null || status != 1) {
                        status = result.getStatus();
                        if (status == null || status != 401) {
                            status = result.getStatus();
                            if (status == null || status != 422) {
                                LoginViewModel.this.getProStatus().setValue(false);
                                return;
                            }
                        }

                        ErrorData message = new ErrorData(null, "");
                        String errorMessage = result.getError() != null ? result.getError() : "Please check your email and try again";
                        message.setMessage(errorMessage);
                        publishErrorFor(LoginViewModel.this, message);
                    } else {
                        // Setting the reply and then a blank ForgetResult delivers the success to
                        // observers that are active now. An observer that attaches later, for
                        // example after a configuration change, only receives the blank value and
                        // does not act on the success a second time.
                        LoginViewModel.getForgetResult(LoginViewModel.this).setValue(result);
                        LoginViewModel.getForgetResult(LoginViewModel.this).setValue(new ForgetResult());

                    }
                }

                // Reached after success, after a 401/422 error and for a null reply, so progress
                // never stays on in those cases.
                LoginViewModel.this.getProStatus().setValue(false);

            }

            public Object invoke(Object value) {
                this.handle((ForgetResult) value);
                return Unit.INSTANCE;
            }

             ForgotPasswordHandler() {
                super(1);
            }
        }
        Function1 onSuccess = new ForgotPasswordHandler();

        Consumer successConsumer = value -> {
            onSuccess.invoke(value);
        };
        class ForgotPasswordErrorHandler extends Lambda implements Function1 {

            public final void handle(Throwable throwable) {
                throwable.printStackTrace();
                publishErrorFor(LoginViewModel.this, new ErrorData(throwable, ""));
                LoginViewModel.this.getProStatus().setValue(false);

            }

            public Object invoke(Object value) {
                this.handle((Throwable) value);
                return Unit.INSTANCE;
            }

            ForgotPasswordErrorHandler() {
                super(1);
            }
        }
        Function1 onError = new ForgotPasswordErrorHandler();
        Consumer   errorConsumer = value -> {
            onError.invoke(value);
        };

        disposables.add(observable.subscribe(successConsumer, errorConsumer));
    }

    /**
     * Signs the user in and, on success, saves the session that every other method here relies on.
     */
    public final void login(Context context, String username, final String password) {
        this.getProStatus().setValue(true);
        CompositeDisposable disposables = this.getDisposables();
        Observable observable = CustomApplication.Companion.getApiService().login(username, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        class LoginHandler extends Lambda implements Function1 {

            public final void handle(LoginResult result) {
                Integer status;
                // On status 1 the reply is posted first, then "is_premium" is taken from the
                // user's isSubscribe(), then the user JSON and its API token are stored.
                if (result != null && (status = result.getStatus()) != null && status == 1) {

                    getLoginResult(LoginViewModel.this).setValue(result);
                    LoginContent content = result.getContent();
                    if (content != null) {
                        User user = content.getUser();
                        if (user != null) {
                            boolean premium = user.isSubscribe();
                            new SessionManager(context).setBooleanValue("is_premium", premium);
                        }
                    }

                    content = result.getContent();
                    if ((content != null ? content.getUser() : null) != null) {
                        // Storing the API token under "app_id" is what lets checkPremiumStatus and
                        // confirmOrder2 send requests later; a reply without a user stores neither
                        // value.
                        new SessionManager(context).setStringValue("key_user", new Gson().toJson(result.getContent().getUser()));
                        new SessionManager(context).setStringValue("app_id", result.getContent().getUser().getApiToken());
                    }
                }else {
                    // For login, a 401 or 422 publishes getMessage() rather than getError(),
                    // wrapped in a CustomException, and also resets "is_premium" to false. Any
                    // other status returns early after clearing progress.
                    status = result.getStatus();
                    if (status == null || status != 401) {
                        status = result.getStatus();
                        if (status == null || status != 422) {
                            getProStatus().setValue(false);
                            return;
                        }
                    }

                    String message = result.getMessage() != null ? result.getMessage() : "Please check your credentials and try again";
                    LoginViewModel.publishErrorFor(LoginViewModel.this, new ErrorData(new CustomException(message), message));
                    new SessionManager(context).setBooleanValue("is_premium", false);
                }

                getProStatus().setValue(false);
            }

            public Object invoke(Object o) {
                this.handle((LoginResult) o);
                return Unit.INSTANCE;
            }


            LoginHandler() {
                super(1);
            }
        }

        Function1 onSuccess = new LoginHandler();
        Consumer successConsumer = value -> {
            onSuccess.invoke(value);

        };
        class LoginErrorHandler extends Lambda implements Function1 {

            /**
             * A failed request, for example with no connectivity, publishes the exception itself
             * with an empty message and ends progress; the stored session is left unchanged.
             */
            public final void handle(Throwable throwable) {
                throwable.printStackTrace();
                ErrorData error = new ErrorData(throwable, "");
                publishErrorFor(LoginViewModel.this, error);
                getProStatus().setValue(false);
            }

            public Object invoke(Object value) {
                this.handle((Throwable) value);
                return Unit.INSTANCE;
            }

            LoginErrorHandler() {
                super(1);
            }

        }

        Function1 onError = new LoginErrorHandler();
        Consumer errorConsumer = value -> {
            onError.invoke(value);


        };
        disposables.add(observable.subscribe(successConsumer, errorConsumer));
    }



    /**
     * Leaves the signed-out state in three places: the login LiveData, the preferences behind
     * SessionManager and the premium flag.
     */
    public final void logout(Context context) {
        LoginResult result = new LoginResult();
        // A status-422 LoginResult with no content replaces any session result. restoreSession,
        // checkPremiumStatus and login only ever put status 1 there.
        result.setStatus(422);
        this.loginResult.setValue(result);
        new SessionManager(context).clearSharedPreference();
        this.isPremium.setValue(Boolean.FALSE);
    }

    /**
     * Sends the reset token and the new password to the server; replies are handled like
     * forgotPassword, with the outcome going to resetResult.
     */
    public final void resetPassword(String token, String password) {
        this.getProStatus().setValue(true);
        CompositeDisposable disposables = this.getDisposables();




        Observable observable = CustomApplication.Companion.getApiService().resetPassword(token, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        class ResetPasswordHandler extends Lambda implements Function1 {

            public final void handle(LoginResult result) {
                if (result != null) {
                    Integer status = result.getStatus();
                    // Same status rule as forgotPassword: 1 succeeds, 401 or 422 publishes the
                    // server error or default text, and anything else only clears progress.
                    if (status == null || status != 1) {
                        status = result.getStatus();
                        if (status == null || status != 401) {
                            status = result.getStatus();
                            if (status == null || status != 422) {
                                getProStatus().setValue(false);
                                return;
                            }
                        }

                        // The message starts empty and is then replaced by the server's error
                        // text, or by the default text when the server sends none.
                        ErrorData error = new ErrorData(null, "");
                        String message = result.getError() != null ? result.getError() : "Please check your email and try again";
                        error.setMessage(message);
                        publishErrorFor(LoginViewModel.this, error);
                    }
                    else {
                        // As in forgotPassword, the blank LoginResult follows the real one, so
                        // the last value held has no status.
                        getResetResult().setValue(result);
                        getResetResult().setValue(new LoginResult());
                    }

                }

                getProStatus().setValue(false);
            }

            public Object invoke(Object obj) {
                this.handle((LoginResult) obj);

                return Unit.INSTANCE;
            }

            ResetPasswordHandler() {
                super(1);
            }
        }



        Function1 onSuccess = new ResetPasswordHandler();
        Consumer successConsumer = value -> {
            onSuccess.invoke(value);
        };
        class ResetPasswordErrorHandler extends Lambda implements Function1 {

            /**
             * Network failures publish the exception with an empty message, the same way the other
             * error handlers do.
             */
            public final void handle(Throwable throwable) {
                throwable.printStackTrace();
                publishErrorFor(LoginViewModel.this, new ErrorData(throwable, ""));
                getProStatus().setValue(false);

            }

            public Object invoke(Object value) {
                this.handle((Throwable) value);
                return Unit.INSTANCE;
            }

            ResetPasswordErrorHandler() {
                super(1);
            }
        }

        Function1 onError = new ResetPasswordErrorHandler();
        Consumer errorConsumer = value -> {
            onError.invoke(value);
        };
        disposables.add(observable.subscribe(successConsumer, errorConsumer));

    }

    /**
     * Receives every error, through publishErrorFor, from the handlers, shows it through
     * getDownloadState and schedules its replacement.
     */
    private final void publishError(ErrorData error) {
        Log.d(tag,"we got error " + error.getMessage());
        // An error equal to what getDownloadState() already holds is only logged. Repeating
        // the same failure therefore does not restart the three-second reset below.
        if (!Intrinsics.areEqual(this.getDownloadState().getValue(), error)) {
            this.getDownloadState().setValue(error);
            // replace the shown error with "N/A" after three seconds
            Single single = Single.just(1);
            // Just(1) exists only to carry the 3000 ms delay. The value 1 is passed to
            // ErrorResetHandler and not used there.
            Single delayed = single.delay(3000L, TimeUnit.MILLISECONDS);
            Function2 resetHandler = new ErrorResetHandler();
            delayed.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((value1, value2) -> {
                        onRetryResult(resetHandler,value1,value2);
            });

        } else {
            Log.d(tag,"value is same");
        }
    }

    /**
     * Registers a new account with the server; success is posted to signUpResult, and 401 or 422
     * publish the server error or a default message.
     */
    public final void signUp(String fullName, String email, String passWord) {
        this.getProStatus().setValue(true);
        CompositeDisposable disposables = this.getDisposables();



        Observable observable = CustomApplication.Companion.getApiService().signUp(fullName, email, passWord).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        class SignUpHandler extends Lambda implements Function1 {

            public final void handle(LoginResult loginResult) {

                if (loginResult != null)
                {   Integer status = loginResult.getStatus();

                    checkStatus:
                    {
                        // Status 1 posts the reply; 401 or 422 publish an error; any other status
                        // breaks out and only clears progress.
                        if (status == null || status != 1) {
                            status = loginResult.getStatus();
                            if (status == null || status != 401) {
                                status = loginResult.getStatus();
                                if (status == null || status != 422) {
                                    break checkStatus;
                                }
                            }

                            ErrorData error = new ErrorData(null, "");
                            String message = loginResult.getError() != null ? loginResult.getError() : "Please check your details and try again";
                            error.setMessage(message);
                            publishErrorFor(LoginViewModel.this, error);
                        }
                        else
                        {
                            // Unlike login, a successful sign-up writes nothing to SessionStore.
                            // A session exists only after a later login or OTP step stores one.
                            signUpResult.setValue(loginResult);
                            if (loginResult.getContent() != null)
                            {
                                LoginContent content = loginResult.getContent();
                                if (content != null)
                                {
                                    User user = content.getUser();
                                    if (user != null)
                                    {
                                        user.getApiToken();
                                    }
                                }
                            }
                        }
                    }
                    // Runs only for a non-null reply; a null reply leaves the progress flag as it
                    // was.
                    getProStatus().setValue(false);
                }


            }

            public Object invoke(Object obj) {
                this.handle((LoginResult) obj);
                return Unit.INSTANCE;
            }

            SignUpHandler() {
                super(1);
            }
        }


        Function1 onSuccess = new SignUpHandler();
        Consumer successConsumer = value -> {
            onSuccess.invoke(value);
        };
        class SignUpErrorHandler extends Lambda implements Function1 {

            /**
             * Failure handling matches the other requests: the exception is published with an
             * empty message and progress is cleared.
             */
            public final void handle(Throwable throwable) {
                throwable.printStackTrace();
                publishErrorFor(LoginViewModel.this, new ErrorData(throwable, ""));
                getProStatus().setValue(false);

            }

            public Object invoke(Object value) {
                this.handle((Throwable) value);
                return Unit.INSTANCE;
            }

             SignUpErrorHandler() {
                super(1);
            }
        }

        Function1 onError = new SignUpErrorHandler();

        Consumer errorConsumer = value -> {
            onError.invoke(value);
        };
        disposables.add(observable.subscribe(successConsumer, errorConsumer));

    }

    /**
     * Checks run in order and stop at the first failure, so only one error resource is set at a
     * time. For example, "bob" with "1234" gives the password error, "bob@" gives the login-id
     * error whatever the password is, and "bob" with "12345678" gives the valid state.
     */
    public final void validateLoginInput(String username, String password) {

        if (!this.isValidLoginId(username)) {
            this.validationState.setValue(new LoginInputState(R.string.error_valid_login_id, null,
                    false));

        } else if (!this.isValidPassword(password)) {
            this.validationState.setValue(new LoginInputState(null, R.string.error_valid_password,
                    false));

        } else {

            this.validationState.setValue(new LoginInputState(null, null, true));
        }

    }

    /**
     * Sends the e-mail address and the OTP for checking; the outcome goes to otpResult or to the
     * shared error state.
     */
    public final void verifyOtp(String email, String otp) {

        this.getProStatus().setValue(true);
        CompositeDisposable disposables = this.getDisposables();
        Observable observable = CustomApplication.Companion.getApiService().verifyOTP(email, otp).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());



        class VerifyOtpHandler extends Lambda implements Function1 {
            public final void handle(LoginResult result) {
                if (result != null) {
                    Integer status = result.getStatus();
                    // Same status rule as forgotPassword, with an OTP-specific default message.
                    if (status == null || status != 1) {
                        status = result.getStatus();
                        if (status == null || status != 401) {
                            status = result.getStatus();
                            if (status == null || status != 422) {
                                LoginViewModel.this.getProStatus().setValue(false);
                                return;
                            }
                        }

                        ErrorData message = new ErrorData(null, "");
                        String errorMessage = result.getError() != null ? result.getError() : "Please check the OTP and try again!";
                        message.setMessage(errorMessage);
                        LoginViewModel.publishErrorFor(LoginViewModel.this, message);

                    } else {
                        // As in forgotPassword, the blank LoginResult follows the real one, so
                        // the last value held has no status.
                        LoginViewModel.this.getOtpResult().setValue(result);
                        LoginViewModel.this.getOtpResult().setValue(new LoginResult());
                    }
                }

                LoginViewModel.this.getProStatus().setValue(false);
            }

            public Object invoke(Object value) {
                this.handle((LoginResult) value);
                return Unit.INSTANCE;
            }
            VerifyOtpHandler() {
                super(1);
            }
        }

        Function1 onSuccess = new VerifyOtpHandler();
        Consumer successConsumer = value -> {
            onSuccess.invoke(value);
        };

        class VerifyOtpErrorHandler extends Lambda implements Function1 {

            /**
             * A failed request publishes its exception and clears progress, leaving otpResult
             * unchanged.
             */
            public final void handle(Throwable throwable) {
                throwable.printStackTrace();
                LoginViewModel.publishErrorFor(LoginViewModel.this, new ErrorData(throwable, ""));
                LoginViewModel.this.getProStatus().setValue(false);
            }

            public Object invoke(Object value) {
                this.handle((Throwable) value);
                return Unit.INSTANCE;
            }

            VerifyOtpErrorHandler() {
                super(1);
            }
        }



        Function1 onError = new VerifyOtpErrorHandler();
        Consumer   errorConsumer = value -> {
            onError.invoke(value);
        };
        disposables.add(observable.subscribe(successConsumer, errorConsumer));

    }

    // an id containing "@" must be a valid e-mail address, anything else just non-blank
    private final boolean isValidLoginId(String loginId) {
        boolean isValid = false;

        if (StringsKt.contains(loginId, "@", false))
        {
            isValid = Patterns.EMAIL_ADDRESS.matcher(loginId).matches();
        }
        else
        {
            // Text without "@" is accepted once trimming leaves something, so "bob" passes and "
            // " fails.
            if (!StringsKt.isBlank(StringsKt.trim(loginId).toString()))
            isValid = true;
        }
        return isValid;

    }

    private final boolean isValidPassword(String password) {
        // Only the length is checked: "1234567" (7 characters) fails and "12345678" passes; what
        // the characters are is not checked.
        return password.length() >= 8;

    }

    public final LiveData getForgetResultLive() {
        return forgetResultLive;
    }

    public final LiveData getValidationStateLive() {
        return validationStateLive;
    }

    public final LiveData<LoginResult> getLoginResultLive() {
        return loginResultLive;
    }

    /**
     * Static accessors used by the local handler classes to reach the private LiveData fields and
     * publishError.
     */
    public static final MutableLiveData getForgetResult(LoginViewModel viewModel) {
        return viewModel.forgetResult;
    }

    public static final MutableLiveData getLoginResult(LoginViewModel viewModel) {
        return viewModel.loginResult;
    }

    public static final void publishErrorFor(LoginViewModel viewModel, ErrorData error) {
        viewModel.publishError(error);
    }

    /**
     * Clears the shown error by replacing it with an ErrorData holding no throwable and the text
     * "N/A". Both arguments are ignored; from Single.just(1) they arrive as 1 and null.
     */
    private final class ErrorResetHandler extends Lambda implements Function2 {


        public final void handle(Integer value, Throwable throwable) {
            getDownloadState().setValue(new ErrorData((Throwable) null, "N/A"));

        }

        @Override
        public Object invoke(Object value, Object throwable) {
            this.handle((Integer) value, (Throwable) throwable);
            return Unit.INSTANCE;
        }

        ErrorResetHandler() {
            super(2);
        }
    }

    /**
     * Mutable accessors: screens and handlers can set these directly, unlike the LiveData-typed
     * views above.
     */
    public final MutableLiveData getPremiumOrderResult() {
        return this.premiumOrderResult;
    }

    public final MutableLiveData getResetResult() {
        return this.resetResult;
    }

    public final MutableLiveData getSignUpResult() {
        return this.signUpResult;
    }

    public final String getTag() {
        return this.tag;
    }

    public final MutableLiveData getOtpResult() {
        return this.otpResult;
    }

    public final MutableLiveData<Boolean> getIsPremium() {
        return this.isPremium;
    }

    /** The progress flag, getProStatus, as the screens observe it. */
    public final LiveData getLoadingLive() {
        return getProStatus();
    }


    /**
     * Adapts the Single's BiConsumer callback to the Function2 handler by passing both arguments
     * on unchanged.
     */
    private static void onRetryResult(Function2 handler, Object value1, Object value2) {
        handler.invoke(value1, value2);

    }


}
