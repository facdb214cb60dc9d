/*
 * Click handler that closes the editor's open dialog whenever the view it is set on is tapped.
 */
package com.rd.allwishes.greetingmaker.business.customize

import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class DialogDismissListener(
    private val clickedView: View,
    private val editor: BusinessFrameEditor
) : View.OnClickListener {

    override fun onClick(view: View) {
        val safeView = clickedView as AppCompatImageView
        // The editor's dialog must already be set, because a null dialog makes this line throw.
        editor.dialog!!.dismiss()
    }
}
