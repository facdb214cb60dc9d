/*
 * Loads one page of wallpapers for a category from the application's API service and publishes the
 * result through LiveData. loadWallpapers raises the inherited progress flag, sends type 2 to the
 * text endpoint and every other type through requestWallpaper, runs the request on the IO
 * scheduler and handles the result on the main thread. Success handlers post a non-null response
 * to textData or wallpaperData, error handlers post an ErrorData to the inherited download state,
 * and both clear the progress flag. Each subscription is added to the inherited
 * CompositeDisposable.
 */
package app.share;

import androidx.lifecycle.MutableLiveData;

import app.error.BaseViewModel;
import app.error.ErrorData;

import com.elvizo.apis.models.custom.text.TextResponse;
import com.elvizo.apis.models.custom.wp.WallpaperResponse;
import com.rd.allwishes.greetingmaker.CustomApplication;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function1;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WallpaperViewModel extends BaseViewModel {
    /**
     * Holds the latest WallpaperResponse from the non-text path; it keeps its old value when a
     * response is null or the request fails.
     */
    private MutableLiveData wallpaperData = new MutableLiveData();
    /**
     * Holds the latest TextResponse; only the type 2 path writes it.
     */
    private MutableLiveData textData = new MutableLiveData();

    public WallpaperViewModel() {
        super(false);
    }

    // type 1 loads GIF wallpapers, every other type the still ones
    private final Observable requestWallpaper(String category_id, int page, int type) {
        // loadWallpapers handles type 2 itself before calling here, so from there this only sees
        // other types. For example, type 0 or 3 calls getWallpaper and type 1 calls
        // getGifWallpaper.
        if (type != 0) {
            return type != 1 ? CustomApplication.Companion.getApiService().getWallpaper(category_id, page) : CustomApplication.Companion.getApiService().getGifWallpaper(category_id, page);
        }
        return CustomApplication.Companion.getApiService().getWallpaper(category_id, page);
    }

    public final void loadWallpapers(String category_id, int page, int type) {
        // A null category_id throws here, before the progress flag or any request is touched.
        Intrinsics.checkNotNullParameter(category_id, "category_id");
        // Set before the request is built; every success and error handler sets it back to false,
        // so each finished request clears it.
        getProStatus().setValue(true);
        if (type == 2) {
            CompositeDisposable disposables = getDisposables();

            // Network work runs on the IO scheduler and handlers run on the Android main thread,
            // which LiveData.setValue requires.
            Observable request = CustomApplication.Companion.getApiService().getTextWallpaper(category_id, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            final class TextResponseHandler extends Lambda implements Function1 {
                public final void handle(TextResponse textResponse) {
                    // A null response is skipped, so textData keeps its earlier value, but the
                    // progress flag below is still cleared.
                    if (textResponse != null) {
                        WallpaperViewModel.this.getTextData().setValue(textResponse);
                    }
                    WallpaperViewModel.this.getProStatus().setValue(false);
                }

                TextResponseHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    handle((TextResponse) value);
                    return Unit.INSTANCE;
                }
            }
            Function1 successHandler = new TextResponseHandler();
            // Wraps the handler as an RxJava Consumer through invokeTextSuccess, which null-checks
            // the handler and forwards the value.
            Consumer onSuccess = value -> invokeTextSuccess(successHandler, value);
            final class TextErrorHandler extends Lambda implements Function1 {
                public final void handle(Throwable throwable) {
                    // Errors go to the inherited download state with an empty message, not to
                    // textData, so earlier text results stay visible.
                    WallpaperViewModel.this.getDownloadState().setValue(new ErrorData(throwable, ""));
                    WallpaperViewModel.this.getProStatus().setValue(false);
                }

                TextErrorHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    handle((Throwable) value);
                    return Unit.INSTANCE;
                }
            }
            Function1 errorHandler = new TextErrorHandler();
            // Adding the Disposable to the inherited composite keeps a handle to the running
            // subscription for later disposal.
            disposables.add(request.subscribe(onSuccess, value -> invokeTextError(errorHandler, value)));
        } else {
            CompositeDisposable disposables = getDisposables();

            // Uses the same threading as the text path; requestWallpaper picks between
            // getWallpaper and getGifWallpaper.
            Observable request = requestWallpaper(category_id, page, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            final class WallpaperResponseHandler extends Lambda implements Function1 {
                public final void handle(WallpaperResponse wallpaperResponse) {
                    // As with text, a null response leaves wallpaperData unchanged while the
                    // progress flag is still reset.
                    if (wallpaperResponse != null) {
                        WallpaperViewModel.this.getWallpaperData().setValue(wallpaperResponse);
                    }
                    WallpaperViewModel.this.getProStatus().setValue(false);
                }

                WallpaperResponseHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    handle((WallpaperResponse) value);
                    return Unit.INSTANCE;
                }
            }
            Function1 successHandler = new WallpaperResponseHandler();
            Consumer onSuccess = value -> invokeWallpaperSuccess(successHandler, value);
            final class WallpaperErrorHandler extends Lambda implements Function1 {
                public final void handle(Throwable throwable) {
                    // Mirrors the text error path: the failure goes to the download state and
                    // wallpaperData is untouched.
                    WallpaperViewModel.this.getDownloadState().setValue(new ErrorData(throwable, ""));
                    WallpaperViewModel.this.getProStatus().setValue(false);
                }

                WallpaperErrorHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    handle((Throwable) value);
                    return Unit.INSTANCE;
                }
            }
            Function1 errorHandler = new WallpaperErrorHandler();
            disposables.add(request.subscribe(onSuccess, value -> invokeWallpaperError(errorHandler, value)));
        }
    }

    /**
     * All four helpers are identical: they throw if the handler is null, otherwise they invoke it
     * with the emitted value and drop its Unit result.
     */
    private static final void invokeTextSuccess(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    private static final void invokeTextError(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    private static final void invokeWallpaperSuccess(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    private static final void invokeWallpaperError(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    /**
     * Returned as MutableLiveData, so callers can observe it and can also set it directly.
     */
    public final MutableLiveData getTextData() {
        return this.textData;
    }

    public final MutableLiveData getWallpaperData() {
        return this.wallpaperData;
    }
}
