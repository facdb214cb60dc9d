/*
 * Gives subclasses their activity's LoginViewModel and a one-button alert dialog. The static
 * $default entry resolves an omitted onOk from a bit mask before showing the same dialog.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rd.allwishes.greetingmaker.R;

import app.login.LoginViewModel;
import kotlin.jvm.functions.Function0;

/**
 * Base of the app's plain activities: this activity's LoginViewModel and a message dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public final LoginViewModel getViewModel() {
        // While the activity's ViewModelStore lives, including across rotation, each call returns
        // the same instance.
        return new ViewModelProvider(this).get(LoginViewModel.class);
    }

    /**
     * Shows message under the title titleRes; OK closes the dialog, then runs onOk when one is given.
     */
    public final void showMessage(String message, int titleRes, Function0 onOk) {
        // The dialog has only an OK button. Dismissing it with back or an outside tap closes it
        // without running onOk.
        new MaterialAlertDialogBuilder(this, R.style.alertDialogTheme).setTitle(titleRes).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (onOk != null) onOk.invoke();
                }).create().show();
    }

    /**
     * Default-argument form: bit 2 of mask (value 4) marks onOk as omitted, which means no action.
     */
    public static void showMessage$default(BaseActivity activity, String message, int titleRes, Function0 onOk, int mask, Object superCall) {
        // Mask bits other than 4 have no effect here, and superCall is never read.
        activity.showMessage(message, titleRes, (mask & 4) != 0 ? null : onOk);
    }
}
