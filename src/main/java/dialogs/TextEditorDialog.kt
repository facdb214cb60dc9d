package dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.rd.allwishes.greetingmaker.R

/** The colours the editor's dialogs offer, from white and black to the rainbow's. */
private val COLORS = intArrayOf(
    Color.WHITE, Color.BLACK, 0xFFE53935.toInt(), 0xFFFB8C00.toInt(), 0xFFFDD835.toInt(),
    0xFF43A047.toInt(), 0xFF1E88E5.toInt(), 0xFF8E24AA.toInt()
)

/** Fills row with one swatch per colour; a tapped swatch calls onPick with its colour. */
internal fun addColorSwatches(context: Context, row: LinearLayout, onPick: (Int) -> Unit) {
    val size = (32 * context.resources.displayMetrics.density).toInt()
    for (color in COLORS) {
        row.addView(View(context).apply {
            setBackgroundColor(color)
            setOnClickListener { onPick(color) }
        }, LinearLayout.LayoutParams(size, size).apply { setMargins(4, 4, 4, 4) })
    }
}

/**
 * The editor's text dialog: the user types a text (or edits a quote or a text on the photo), picks
 * its colour and, with Aa, its font. Done hands the text and colour, and the font once one was
 * picked, to the listener; an empty text just closes the dialog.
 */
class TextEditorDialog : DialogFragment() {
    interface Listener {
        fun onTextEntered(inputText: String?, colorCode: Int)

        fun onTextEnteredWithFont(inputText: String?, colorCode: Int, typeface: Typeface?)
    }

    private var listener: Listener? = null
    private var colorCode = Color.WHITE
    private var font = 0

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.add_text_dialog, container, false)
        // the default font, the app's font, serif and monospace
        val fonts = arrayOf(Typeface.DEFAULT, Typeface.createFromAsset(requireContext().assets, "beyond_wonderland.ttf"),
            Typeface.SERIF, Typeface.MONOSPACE)
        val text = view.findViewById<EditText>(R.id.add_text_edit_text)
        text.setText(requireArguments().getString(EXTRA_INPUT_TEXT))
        colorCode = requireArguments().getInt(EXTRA_COLOR_CODE)
        text.setTextColor(colorCode)
        addColorSwatches(requireContext(), view.findViewById(R.id.add_text_color_picker)) {
            colorCode = it
            text.setTextColor(it)
        }
        view.findViewById<View>(R.id.add_text_font).setOnClickListener {
            font = (font + 1) % fonts.size
            text.typeface = fonts[font]
        }
        view.findViewById<View>(R.id.add_text_done_tv).setOnClickListener {
            val inputText = text.text.toString()
            if (inputText.isNotEmpty()) {
                if (font == 0) listener?.onTextEntered(inputText, colorCode)
                else listener?.onTextEnteredWithFont(inputText, colorCode, fonts[font])
            }
            dismiss()
        }
        return view
    }

    companion object {
        private const val TAG = "TextEditorDialog"
        private const val EXTRA_INPUT_TEXT = "extra_input_text"
        private const val EXTRA_COLOR_CODE = "extra_color_code"

        /** Shows the dialog over activity with the text and colour to start from. */
        fun newInstance(activity: AppCompatActivity, inputText: String = "", colorCode: Int = Color.WHITE): TextEditorDialog? {
            val dialog = TextEditorDialog()
            dialog.arguments = Bundle().apply {
                putString(EXTRA_INPUT_TEXT, inputText)
                putInt(EXTRA_COLOR_CODE, colorCode)
            }
            dialog.show(activity.supportFragmentManager, TAG)
            return dialog
        }
    }
}
