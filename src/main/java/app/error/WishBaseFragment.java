/*
 * Base fragment that adds endless-scroll paging and alert dialogs on top of a RecyclerView and a
 * BaseViewModel that the subclass supplies. initScrollListener attaches a listener that calls
 * onLoadMore as the list nears its end. The loading and hasMore flags gate that call, and
 * subclasses change them through setLoading and setScrollEnabled. The show methods build Material
 * dialogs whose positive button dismisses the dialog and then runs a callback. The WithDefaults
 * statics fill in omitted arguments from a bit mask before delegating to the matching instance
 * method.
 */
package app.error;

import android.content.DialogInterface;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.rd.allwishes.greetingmaker.R;

import kotlin.Unit;

public abstract class WishBaseFragment extends Fragment {
    /**
     * Set to true by the scroll listener just before onLoadMore; only setLoading(false) clears it,
     * and until then each scroll logs "Already loading" and loads nothing.
     */
    private boolean loading;
    private final String tag = "WishBaseFragment";
    /**
     * Starts true; when false, the scroll listeners only log and never call onLoadMore.
     */
    private boolean hasMore = true;
    private boolean initialized = true;

    public static final void triggerRefresh(WishBaseFragment fragment) {
        fragment.onViewReady();
    }

    private final void onViewReady() {
    }

    /**
     * May return null, in which case initScrollListener attaches no listener.
     */
    public abstract RecyclerView getRecyclerView();

    /**
     * Supplies the banner LiveData that observeVisibility subscribes to.
     */
    public abstract BaseViewModel getViewModel();

    public final String getLogTag() {
        return this.tag;
    }

    protected final boolean isLoading() {
        return this.loading;
    }

    protected final boolean isScrollEnabled() {
        return this.hasMore;
    }

    /**
     * Runs on the scroll callback after loading has been set to true; the default does nothing, so
     * paging only happens where a subclass overrides it.
     */
    protected void onLoadMore() {
    }

    protected final void setLoading(boolean loading) {
        this.loading = loading;
    }

    protected final void setScrollEnabled(boolean enabled) {
        this.hasMore = enabled;
    }

    /**
     * Bit 0 of mask marks grid as omitted and forces it to true, so mask 1 with grid false still
     * installs the grid listener. A non-null superCall is rejected.
     */
    public static void initScrollListenerWithDefaults(WishBaseFragment fragment, boolean grid, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initScrollListener");
        }
        if ((mask & 1) != 0) {
            grid = true;
        }
        fragment.initScrollListener(grid);
    }

    /**
     * grid chooses the layout manager cast: true needs a GridLayoutManager, or the first scroll
     * throws ClassCastException, while false accepts any LinearLayoutManager, GridLayoutManager
     * included. Each call adds another listener and never removes an earlier one.
     */
    public final void initScrollListener(boolean grid) {
        if (grid) {
            final RecyclerView recyclerView = getRecyclerView();
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView scrolledView, int dx, int dy) {
                        Intrinsics.checkNotNullParameter(scrolledView, "recyclerView");
                        // A RecyclerView without a layout manager gives null here, and the null
                        // check below then skips loading.
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) scrolledView.getLayoutManager();
                        if (!WishBaseFragment.this.isScrollEnabled()) {
                            Log.d(WishBaseFragment.this.getLogTag(), " No need to load....");
                        } else if (!WishBaseFragment.this.isLoading()) {
                            // Fires once the last visible position reaches the item count minus 2. For example, with
                            // 20 items, any last visible position of 18 or more triggers a load.
                            if (gridLayoutManager != null && gridLayoutManager.findLastVisibleItemPosition() >= gridLayoutManager.getItemCount() - 2) {
                                // The flag is set before onLoadMore, so a setLoading(false) made
                                // inside onLoadMore stands.
                                WishBaseFragment.this.setLoading(true);
                                WishBaseFragment.this.onLoadMore();
                            }
                        } else {
                            Log.d(WishBaseFragment.this.getLogTag(), "Already loading....");
                        }
                    }
                });
                return;
            }
            return;
        }
        final RecyclerView recyclerView2 = getRecyclerView();
        if (recyclerView2 != null) {
            recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView scrolledView, int dx, int dy) {
                    Intrinsics.checkNotNullParameter(scrolledView, "recyclerView");
                    // A missing layout manager is skipped here too; the scroll-enabled check comes
                    // before the loading check, so a disabled list logs only "No need to load".
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) scrolledView.getLayoutManager();
                    if (!WishBaseFragment.this.isScrollEnabled()) {
                        Log.d(WishBaseFragment.this.getLogTag(), " No need to load....");
                    } else if (!WishBaseFragment.this.isLoading()) {
                        // Same threshold and ordering as the grid branch, with loading set before
                        // onLoadMore.
                        if (linearLayoutManager != null && linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 2) {
                            WishBaseFragment.this.setLoading(true);
                            WishBaseFragment.this.onLoadMore();
                        }
                    } else {
                        Log.d(WishBaseFragment.this.getLogTag(), "Already loading....");
                    }
                }
            });
        }
    }

    /**
     * Uses the view lifecycle owner. Every emitted banner value is logged and then calls
     * onViewReady, whatever the value is.
     */
    public final void observeVisibility() {
        LiveData bannerVisible = getViewModel().getBannerVisible();
        // getViewLifecycleOwner throws when the fragment has no view, so call this only while the
        // view exists; the observer is removed when the view is destroyed.
        LifecycleOwner owner = getViewLifecycleOwner();
        final class VisibilityCallback extends Lambda implements Function1 {
            VisibilityCallback() {
                super(1);
            }

            public final void onVisibility(Boolean visible) {
                Log.d(WishBaseFragment.this.getLogTag(), "we got visibility? " + visible);
                WishBaseFragment.this.onViewReady();
            }

            @Override
            public Object invoke(Object obj) {
                onVisibility((Boolean) obj);
                return Unit.INSTANCE;
            }
        }
        // Each call registers a fresh callback, so calling it twice makes every banner value log
        // and notify twice.
        bannerVisible.observe(owner, new ObserverWrapper(new VisibilityCallback()));
    }

    /**
     * Runs callback even when dialogInterface is null; dismissal happens first, so the callback
     * runs after the dialog has closed.
     */
    private static final void onDialogDismiss(Function0 callback, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        callback.invoke();
    }

    /**
     * Bit 1 (value 2) of mask marks callback as omitted and replaces it with NoOpCallback; message
     * has no default bit and is always passed through.
     */
    public static void showNoInternetDialogWithDefaults(WishBaseFragment fragment, String message, Function0 callback, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showNoInternetDialog");
        }
        if ((mask & 2) != 0) {
            callback = NoOpCallback.INSTANCE;
        }
        fragment.showNoInternetDialog(message, callback);
    }

    /**
     * Shows nothing for a null message, the literal "N/A", or when there is no context; in those
     * cases callback never runs.
     */
    protected final void showNoInternetDialog(String message, final Function0 callback) {
        // A null callback throws here, even when the message would have shown no dialog.
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (message != null && !Intrinsics.areEqual(message, "N/A") && getContext() != null) {
            // getContext() is checked first, so requireContext() cannot throw here.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.alertDialogTheme).setTitle(R.string.alertTitle).setMessage(message).setPositiveButton(R.string.positiveButtonLabel, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    WishBaseFragment.onDialogConfirm(callback, dialogInterface, which);
                }
            });
            // Throws NullPointerException if the builder chain returns null.
            Intrinsics.checkNotNullExpressionValue(builder, "MaterialAlertDialogBuild…ry)\n                    }");
            builder.create().show();
        }
    }

    /**
     * Takes the same steps as onDialogDismiss for the no-internet dialog's button: dismiss if
     * present, then run callback.
     */
    private static final void onDialogConfirm(Function0 callback, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        callback.invoke();
    }

    /**
     * Unlike showNoInternetDialog, the message "N/A" is displayed as ordinary text. A null message
     * or no context shows nothing, and callback never runs.
     */
    protected final void showAlertDialog(String message, int buttonText, final Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (message == null || getContext() == null) {
            return;
        }
        // a negative value selects the default button text
        if (buttonText <= -1) {
            // For example, -1 becomes positiveButtonLabel, while 0 is passed on unchanged as a
            // resource id.
            buttonText = R.string.positiveButtonLabel;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.alertDialogTheme).setTitle(R.string.alertTitle).setMessage(message).setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                WishBaseFragment.onDialogDismiss(callback, dialogInterface, which);
            }
        });
        Intrinsics.checkNotNullExpressionValue(builder, "MaterialAlertDialogBuild…ry)\n                    }");
        builder.create().show();
    }

    /**
     * Uses the same mask rule as showNoInternetDialogWithDefaults: value 2 swaps in NoOpCallback,
     * and a non-null superCall is rejected.
     */
    public static void showMessageWithDefaults(WishBaseFragment fragment, String message, Function0 callback, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showMessage");
        }
        if ((mask & 2) != 0) {
            callback = NoOpCallback.INSTANCE;
        }
        fragment.showMessage(message, callback);
    }

    /**
     * Shows message with an OK button that dismisses and runs callback. Like showNoInternetDialog,
     * a null message, "N/A" (the view models' cleared error) or no context shows nothing.
     */
    protected final void showMessage(String message, final Function0 callback) {
        if (message == null || Intrinsics.areEqual(message, "N/A") || getContext() == null) {
            return;
        }
        // The button takes the platform's android.R.string.ok text rather than the app's
        // positiveButtonLabel.
        new MaterialAlertDialogBuilder(requireContext(), R.style.alertDialogTheme).setTitle(R.string.alertTitle).setMessage(message).setPositiveButton(android.R.string.ok, (dialogInterface, which) -> WishBaseFragment.onDialogDismiss(callback, dialogInterface, which)).create().show();
    }
}
