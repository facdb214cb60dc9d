package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import stickers.StickerAdapter
import stickers.StickerListener

/** Bottom sheet of emoji (ToolType.EMOJI); a tapped emoji goes to the listener and closes the sheet. */
class EmojiDialog : BottomSheetDialogFragment() {
    interface Listener : StickerListener

    private var listener: Listener? = null
    val dialogTag = "EmojiDialog"
    val isShown: Boolean
        get() = dialog?.isShowing == true

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = StickerAdapter(object : StickerListener {
                override fun onStickerClick(sticker: String) {
                    listener?.onStickerClick(sticker)
                    dismiss()
                }
            })
        }
}
