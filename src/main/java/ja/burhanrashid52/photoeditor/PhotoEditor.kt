/*
 * Places text, emoji and picture overlays on a PhotoFrameEditorView, drives its BrushDrawingView,
 * keeps undo and redo stacks, and hands frame image layers and saving to PhotoEditorImpl. Overlay
 * views and brush strokes share two lists: addedViews, newest last, and redoViews, newest undone
 * last. Strokes enter these lists as the BrushDrawingView itself, through its onViewAdd and
 * onViewRemoved callbacks, so the brush view can appear many times. createView inflates each
 * overlay and tags it with its ViewType for undo and redo; the overlay then gets a
 * MultiTouchListener and addViewToParent centres it. Set the listener before adding views, because
 * each MultiTouchListener keeps the listener value it was built with.
 */
package ja.burhanrashid52.photoeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import java.util.ArrayList
import com.rd.allwishes.greetingmaker.R

class PhotoEditor private constructor(builder: Builder) :
    BrushViewChangeListener {
    private val tag: String = "PhotoEditor"
    private val context: Context = builder.context

    private val parentView: PhotoFrameEditorView = builder.parentView
    private val source: ImageView = builder.source
    /**
     * Null unless set on the Builder before build; passed as is to every MultiTouchListener.
     */
    private val deleteView: View? = builder.deleteView
    private val brushDrawingView: BrushDrawingView? = builder.brushDrawingView
    /**
     * Defaults to true in the Builder and is copied into each MultiTouchListener.
     */
    private val isTextPinchZoomable: Boolean = builder.isTextPinchZoomable
    /**
     * Both typefaces default to null in the Builder; an emoji made without one keeps the layout's
     * typeface.
     */
    private val defaultTextTypeface: Typeface? = builder.defaultTextTypeface
    private val defaultEmojiTypeface: Typeface? = builder.defaultEmojiTypeface
    private val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Null until setOnPhotoEditorListener is called; every notification here is skipped while it
     * is null.
     */
    private var onPhotoEditorListener: OnPhotoEditorListener? = null
    /**
     * Newest entry last, and undo reads from the end. It is public and also handed to each
     * MultiTouchListener, so they all share this one list.
     */
    val addedViews: MutableList<View> = ArrayList()
    /**
     * Views and strokes taken back by undo or by a close tap, newest last; redo takes from the
     * end.
     */
    private val redoViews: MutableList<View> = ArrayList()
    /** Does the saving; made before init, so that this editor stays the brush view's listener. */
    private val impl = PhotoEditorImpl.Builder(context, parentView).build()


    init {
        // Sends stroke adds and undos to onViewAdd and onViewRemoved, which keep both lists in
        // step with the brush.
        brushDrawingView!!.setBrushViewChangeListener(this)
    }

    /**
     * Used both for new overlays and for redo, so a redone view is re-added with fresh centred
     * wrap-content params. The listener hears the count after the add, e.g. 3 for the third entry.
     */
    private fun addViewToParent(view: View, viewType: ViewType) {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // -1 is RelativeLayout.TRUE, which turns the rule on.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
        parentView.addView(view, layoutParams)
        addedViews.add(view)
        try {
            // indexOf returns the first match, so the logged index is the new last position unless
            // the same view was already in the list.
            val index = addedViews.indexOf(view)
            Log.d(tag, "we have added $view at $index")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        onPhotoEditorListener?.onAddViewListener(viewType, addedViews.size)
    }

    /**
     * Returns null for any type besides IMAGE, TEXT and EMOJI, so callers that use !! must pass
     * one of those three.
     */
    private fun createView(viewType: ViewType): View? {
        var rootView: View? = null
        when (viewType) {
            ViewType.IMAGE -> rootView = layoutInflater.inflate(R.layout.view_photo_editor_image, null)
            ViewType.TEXT -> {
                rootView = layoutInflater.inflate(R.layout.view_photo_editor_text, null)
                val tvTxt: TextView? = rootView.findViewById(R.id.tvPhotoEditorText)
                if (tvTxt != null && defaultTextTypeface != null) {
                    tvTxt.gravity = Gravity.CENTER
                    if (defaultEmojiTypeface != null) {
                        tvTxt.typeface = defaultTextTypeface
                    }
                }
            }
            ViewType.EMOJI -> {
                // Emojis reuse the text layout, so the same tvPhotoEditorText and close button ids
                // apply.
                rootView = layoutInflater.inflate(R.layout.view_photo_editor_text, null)
                val emojiTextView: TextView? = rootView!!.findViewById(R.id.tvPhotoEditorText)
                if (emojiTextView != null) {
                    if (defaultEmojiTypeface != null) {
                        emojiTextView.typeface = this.defaultEmojiTypeface
                    }
                    emojiTextView.gravity = Gravity.CENTER
                    emojiTextView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                }
            }
            else -> {}
        }
        rootView?.let { finalRootView ->
            finalRootView.tag = viewType
            val close: ImageView? = finalRootView.findViewById(R.id.imgPhotoEditorClose)
            if (close != null) {
                // Goes through removeView, so a closed view lands on redoViews and redo can bring
                // it back.
                close.setOnClickListener {
                    removeView(finalRootView, viewType)
                }
            }

        }
        return rootView
    }

    /**
     * Builds a fresh listener for each view. It shares addedViews but takes onPhotoEditorListener
     * as it is at this moment, which is null if it has not been set yet.
     */
    private fun createMultiTouchListener(): MultiTouchListener {
        return MultiTouchListener(
            deleteView,
            parentView,
            source,
            isTextPinchZoomable,
            onPhotoEditorListener,
            addedViews,
        )
    }

    /**
     * Does nothing for a view that is not in addedViews, so a second close tap on an already
     * removed view changes no list. The listener gets the count left after removal.
     */
    private fun removeView(view: View, viewType: ViewType) {
        if (addedViews.size > 0) {
            if (addedViews.contains(view)) {
                parentView.removeView(view)
                addedViews.remove(view)
                redoViews.add(view)
                if (onPhotoEditorListener != null) {
                    onPhotoEditorListener!!.onRemoveViewListener(viewType, addedViews.size)
                }
            }
        }
    }

    /**
     * When undo calls the brush view because the last entry is the brush view, this pops that
     * entry and moves it to redoViews. The brush view itself stays attached, since it is the
     * drawing surface. The listener is told even when both lists were empty.
     */
    override fun onViewRemoved(brushDrawingView: BrushDrawingView) {
        if (addedViews.size > 0) {
            val removedView = addedViews.removeAt(addedViews.size - 1)
            if (removedView !is BrushDrawingView) {
                parentView.removeView(removedView)
            }
            redoViews.add(removedView)
        }
        onPhotoEditorListener?.onRemoveViewListener(ViewType.BRUSH_DRAWING, addedViews.size)
    }

    override fun onViewAdd(brushDrawingView: BrushDrawingView) {
        // For a stroke brought back by redo, this drops the brush entry that redo found at the end
        // of redoViews; for a new stroke it drops whatever entry is newest there.
        if (redoViews.size > 0) {
            redoViews.removeAt(redoViews.size - 1)
        }
        addedViews.add(brushDrawingView)
        onPhotoEditorListener?.onAddViewListener(ViewType.BRUSH_DRAWING, addedViews.size)
    }

    override fun onStartDrawing() {}

    override fun onStopDrawing() {}


    /**
     * Builds a style from the colour plus the font when one is given, then adds the text as the
     * other overload does.
     */
    fun addText(font: Typeface?, text: String?, colorCode: Int): View {
        val styleBuilder = TextStyleBuilder()
        styleBuilder.withTextColor(colorCode)
        font?.let { styleBuilder.withTextFont(it) }
        return addText(text, styleBuilder)
    }

    /**
     * Turns brush mode off so that touches reach the new view. A tap toggles its border and close
     * button. A long press hands the text, colour and index to onEditTextChangeListener, from
     * where editText can change it.
     */
    fun addText(text: String?, textStyler: TextStyleBuilder?): View {
        brushDrawingView!!.setBrushDrawingMode(false)
        val rootView = createView(ViewType.TEXT)
        val textInputTv: TextView = rootView!!.findViewById(R.id.tvPhotoEditorText)
        val closeButton: ImageView = rootView.findViewById(R.id.imgPhotoEditorClose)
        val view: FrameLayout = rootView.findViewById(R.id.frmBorder)
        textInputTv.text = text
        textStyler?.applyStyle(textInputTv)
        val multiTouchListener = createMultiTouchListener()
        multiTouchListener.setOnGestureControl(object : MultiTouchListener.OnGestureControl {
            override fun onClick() {
                // Toggle the border and close button of the tapped text view
                val index = addedViews.indexOf(rootView)
                // While the view is off addedViews, index is -1 and no pass matches, so a tap on
                // it changes nothing.
                for ((i, addedAt) in addedViews.withIndex()) {
                    if (i == index) {
                        // The frame's tag records whether the border shows. Null at first counts
                        // as hidden, so the first tap shows border and close button and the next
                        // tap hides them.
                        val isBackgroundVisible = view.tag != null && (view.tag as Boolean)
                        // Resource 0 clears the background.
                        view.setBackgroundResource(if (isBackgroundVisible) 0 else R.drawable.rounded_border_tv)
                        closeButton.visibility = if (isBackgroundVisible) View.GONE else View.VISIBLE
                        view.tag = !isBackgroundVisible
                    }
                }

            }

            override fun onLongClick() {
                val currentText = textInputTv.text.toString()
                val currentTextColor = textInputTv.currentTextColor
                // -1 once the view has been removed.
                val index = addedViews.indexOf(rootView)
                if (onPhotoEditorListener != null) onPhotoEditorListener!!.onEditTextChangeListener(
                    rootView,
                    currentText,
                    currentTextColor,
                    index
                )
            }
        })
        rootView.setOnTouchListener(multiTouchListener)
        addViewToParent(rootView, ViewType.TEXT)
        return rootView
    }

    /**
     * Same as the other editText, with a style made of the colour and the optional font.
     */
    fun editText(view: View, font: Typeface?, text: String?, colorCode: Int) {
        val  styleBuilder = TextStyleBuilder()
        styleBuilder.withTextColor(colorCode)
        font?.let { styleBuilder.withTextFont(it) }
        editText(view, text, styleBuilder)
    }

    fun editText(view: View, text: String?, styleBuilder: TextStyleBuilder?) {
        val inputTextView: TextView? = view.findViewById(R.id.tvPhotoEditorText)
        // Needs the view to hold tvPhotoEditorText, still be in addedViews and get text that is
        // neither null nor empty; otherwise only a warning is logged and nothing changes.
        if (inputTextView != null && addedViews.contains(view) && !TextUtils.isEmpty(text)) {
            inputTextView.text = text
            styleBuilder?.applyStyle(inputTextView)
            // Lays the view out again with its current params, so a longer or shorter text is
            // resized in place.
            parentView.updateViewLayout(view, view.layoutParams)
            val i = addedViews.indexOf(view)
            if (i > -1) addedViews[i] = view
        } else {
            Log.w(tag, "view not found")
        }

    }

    fun setOnPhotoEditorListener(onPhotoEditorListener: OnPhotoEditorListener) {
        this.onPhotoEditorListener = onPhotoEditorListener
        // the frame's image layers are PhotoEditorImpl's and report there
        impl.setOnPhotoEditorListener(onPhotoEditorListener)
    }

    /** Puts a picture into the frame's image layer slot (0 to 2), moved by position (PhotoEditorImpl.addImage). */
    fun addImage(desiredImage: Bitmap?, slot: Int, position: Point) = impl.addImage(desiredImage, slot, position)

    /** How many of the frame's image layers hold a picture (PhotoEditorImpl.getLayerCount). */
    fun getLayerCount(): Int = impl.getLayerCount()

    /** Adds a picture over the photo; it moves and scales like a text, and a tap shows its close button. */
    fun addImage(desiredImage: Bitmap?) {
        // The IMAGE branch of createView always inflates, so this !! never sees null.
        val imageRootView = createView(ViewType.IMAGE)!!
        imageRootView.findViewById<ImageView>(R.id.imgPhotoEditorImage).setImageBitmap(desiredImage)
        addTouchable(imageRootView, ViewType.IMAGE)
    }

    /** Adds an emoji (its text) over the photo. */
    fun addEmoji(emojiName: String) {
        brushDrawingView!!.setBrushDrawingMode(false)
        val emojiRootView = createView(ViewType.EMOJI)!!
        emojiRootView.findViewById<TextView>(R.id.tvPhotoEditorText).text = emojiName
        addTouchable(emojiRootView, ViewType.EMOJI)
    }

    /**
     * Shared by images and emojis. The gesture control gets the frame border and close button of
     * this layout, then the view joins addedViews through addViewToParent.
     */
    private fun addTouchable(rootView: View, viewType: ViewType) {
        val multiTouchListener = createMultiTouchListener()
        multiTouchListener.setOnGestureControl(
            PhotoEditorImpl.ToggleBackgroundListener(rootView.findViewById(R.id.frmBorder), rootView.findViewById(R.id.imgPhotoEditorClose))
        )
        rootView.setOnTouchListener(multiTouchListener)
        addViewToParent(rootView, viewType)
    }

    fun setBrushDrawingMode(brushDrawingMode: Boolean) {
        brushDrawingView!!.setBrushDrawingMode(brushDrawingMode)
    }

    fun setBrushSize(size: Float) {
        brushDrawingView!!.brushSize = size
    }

    fun setBrushColor(color: Int) {
        brushDrawingView!!.brushColor = color
    }

    /** Opacity in percent, 0 to 100. */
    fun setOpacity(opacity: Int) {
        // Maps percent to the 0 to 255 alpha range with integer division: 50 gives 12750 / 100 =
        // 127, and 100 gives 255. Nothing clamps input outside 0 to 100.
        brushDrawingView!!.opacity = opacity * 255 / 100
    }

    fun setShape(shapeBuilder: ShapeBuilder) {
        // Only the shape type is taken from the builder.
        brushDrawingView!!.shapeType = shapeBuilder.shapeType
    }

    fun brushEraser() {
        brushDrawingView!!.brushEraser()
    }

    /** Takes back the newest view or brush stroke; false when there is none. */
    fun undo(): Boolean {
        val last = addedViews.lastOrNull() ?: return false
        // the brush view reports the undone stroke through onViewRemoved
        if (last is BrushDrawingView) return last.undo()
        // Entries other than the brush view came through createView and carry their ViewType in
        // tag.
        removeView(last, last.tag as ViewType)
        return true
    }

    /** Puts back the newest undone view or brush stroke; false when there is none. */
    fun redo(): Boolean {
        val last = redoViews.lastOrNull() ?: return false
        // the brush view reports the restored stroke through onViewAdd
        if (last is BrushDrawingView) return last.redo()
        // Popped before addViewToParent appends it to addedViews and tells the listener of the
        // add.
        redoViews.removeAt(redoViews.size - 1)
        addViewToParent(last, last.tag as ViewType)
        return true
    }

    /** True while nothing was added or undone. */
    fun isCacheEmpty(): Boolean = addedViews.isEmpty() && redoViews.isEmpty()

    /** Saves what the canvas shows under imageName (PhotoEditorImpl.saveImage). */
    fun saveAsFile(imageName: String, saveSettings: SaveSettings, onSaveListener: OnSaveListener) {
        // On success, the wrapper from savedTo clears this editor's lists when the settings ask
        // for it.
        impl.saveImage(imageName, saveSettings, savedTo(saveSettings, onSaveListener))
    }

    /** Saves like saveAsFile, with the watermark drawn at the bottom centre (PhotoEditorImpl.saveBitmap). */
    fun saveBitmap(imageName: String, watermark: Bitmap?, saveSettings: SaveSettings, onSaveListener: OnSaveListener, context: Context, folderName: String? = null) {
        impl.saveBitmap(imageName, watermark, saveSettings, savedTo(saveSettings, onSaveListener), context, folderName)
    }

    /** PhotoEditorImpl clears its own views and the brush after a save; this editor's views go too. */
    private fun savedTo(saveSettings: SaveSettings, onSaveListener: OnSaveListener) = object : PhotoEditorImpl.OnSaveListener {
        override fun onSuccess(imagePath: String) {
            if (saveSettings.isClearViewsEnabled) {
                // The brush view is skipped because it is the drawing surface and may sit in the
                // list once per stroke, so only overlays leave the parent. With clearing off, both
                // stacks stay as they were.
                addedViews.filter { it !is BrushDrawingView }.forEach { parentView.removeView(it) }
                addedViews.clear()
                redoViews.clear()
            }
            onSaveListener.onSuccess(imagePath)
        }

        // Failures pass through unchanged.
        override fun onFailure(exception: Exception) = onSaveListener.onFailure(exception)
    }

    /** Tells whether the image was saved (its path) or not. */
    interface OnSaveListener {
        /**
         * The path is nullable here, while PhotoEditorImpl's callback hands over a non-null
         * String.
         */
        fun onSuccess(imagePath: String?)

        fun onFailure(exception: Exception)
    }

    /**
     * source and brushDrawingView come from parentView; deleteView, the typefaces and
     * isTextPinchZoomable are plain properties to set before build.
     */
    class Builder(val context: Context, val parentView: PhotoFrameEditorView) {
        val source: ImageView = parentView.source
        var deleteView: View? = null
        val brushDrawingView: BrushDrawingView = parentView.brushDrawingView
        var isTextPinchZoomable = true
        var defaultTextTypeface: Typeface? = null
        var defaultEmojiTypeface: Typeface? = null

        /**
         * Returns the builder for chaining.
         */
        fun setTextPinchZoomable(textPinchZoomable: Boolean): Builder {
            isTextPinchZoomable = textPinchZoomable
            return this
        }

        fun build(): PhotoEditor {
            // The editor copies these values once in its constructor, so later changes to the
            // builder do not reach it.
            return PhotoEditor(this)
        }

    }


}
