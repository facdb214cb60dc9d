package common

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rd.allwishes.greetingmaker.R

/**
 * Tells that a paid card or frame needs premium: the positive button calls the listener's
 * onConfirm (the screen logs in first when needed, then opens the upgrade), the negative onCancel.
 */
class LoginRequiredDialog : DialogFragment() {
    private var listener: LoginRequiredListener? = null

    fun setListener(listener: LoginRequiredListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.premium_title)
            .setMessage(R.string.premium_message)
            .setPositiveButton(R.string.upgrade) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(R.string.cancel) { _, _ -> listener?.onCancel() }
            .create()
}
