/*
 * Holds at most one progress dialog and a premium flag that is set from outside. The usual order
 * is to call appComponent().inject, pass its result to setPremiumUser, and then read
 * isPremiumUser. showProgress and hideProgress are used in pairs around long work.
 */
package base

import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.login.LoginViewModel

/**
 * Base of the card editor (ImageEditActivity): a progress dialog, toasts, the permission check and
 * the premium flag that appComponent().inject reads from the signed-in user.
 */
abstract class CardEditorBaseActivity : AppCompatActivity() {
    private var progressDialog: ProgressDialog? = null
    /**
     * Stays false until setPremiumUser is called.
     */
    private var premiumUser = false

    /** Hands the activity what it depends on; inject tells whether the signed-in user is premium. */
    class AppComponent {
        /**
         * Reads isSubscribed from the given activity's LoginViewModel and stores nothing, so the
         * caller has to keep the result.
         */
        fun inject(activity: AppCompatActivity): Boolean =
            ViewModelProvider(activity)[LoginViewModel::class.java].isSubscribed(activity)
    }

    /**
     * Returns a new AppComponent on each call; it holds no state.
     */
    fun appComponent() = AppComponent()

    fun setPremiumUser(premium: Boolean) {
        premiumUser = premium
    }

    fun isPremiumUser(): Boolean = premiumUser

    /** From Android 10 the editor saves through MediaStore and needs no storage permission; below, it must be granted. */
    fun hasPermission(permission: String): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    fun showProgress(message: String) {
        // Only the latest dialog is kept, so hideProgress dismisses just that one.
        progressDialog = ProgressDialog(this).apply {
            setMessage(message)
            // Not cancelable, so back cannot close it; only hideProgress does.
            setCancelable(false)
            show()
        }
    }

    fun hideProgress() {
        // Safe to call when no dialog is showing. Clearing the field afterwards stops a second
        // call from dismissing a stale dialog.
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
