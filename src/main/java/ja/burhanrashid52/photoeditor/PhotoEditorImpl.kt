/*
 * Manages the overlay views drawn on a PhotoFrameEditorView: text labels inflated and centered in
 * the parent, image layers reused from three fixed holder frames, and brush strokes reported back
 * by BrushDrawingView. addedViews and removedViews record what is on screen and what was taken
 * off, and each add or remove reports the new count to the optional OnPhotoEditorListener. Saving
 * runs through SaveImageTask, which hides helper borders on the main thread, then captures the
 * parent view in the background, may strip transparency, overlays an optional bitmap as a bottom
 * watermark, and writes the result through MediaStore or to a file. Instances come only from
 * Builder, and init registers this object as the brush view's change listener.
 */
package ja.burhanrashid52.photoeditor

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.rd.allwishes.greetingmaker.R
import ja.burhanrashid52.photoeditor.MultiTouchListener.OnGestureControl
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch

/**
 * The lint check is suppressed because overlay views get raw touch listeners through
 * setOnTouchListener.
 */
@SuppressLint("ClickableViewAccessibility")
class PhotoEditorImpl private constructor(builder: Builder) : BrushViewChangeListener {
    val context: Context = builder.context
    val parentView: PhotoFrameEditorView = builder.parentView
    private val imageView: ImageView = builder.source
    /**
     * Null unless the builder sets it; it is only handed on to each MultiTouchListener.
     */
    private var rootView = builder.rootView
    private val brushDrawingView: BrushDrawingView = builder.brushDrawingView
    private val textTypeface: Typeface? = builder.textTypeface
    private val emojiTypeface: Typeface? = builder.emojiTypeface
    /**
     * Copied into every MultiTouchListener that createTouchListener builds.
     */
    private val backgroundEnabled = builder.backgroundEnabled
    /**
     * Used by createView to inflate text, emoji and image overlays with no parent, so layout
     * params come from addView.
     */
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Null until setOnPhotoEditorListener is called, and every callback site checks for null.
     * Touch listeners capture the value when they are created, so setting a listener later does
     * not reach views that were added earlier.
     */
    private var onPhotoEditorListener: OnPhotoEditorListener? = null

    private val tag = "PhotoEditor"

    /**
     * Order matters: onViewAdd pops the last entry, and onViewRemoved pushes the brush view back
     * onto the end.
     */
    private val addedViews: MutableList<View>
    /**
     * Grows by one for each removal or brush undo and is emptied by clearAll.
     */
    private val removedViews: MutableList<View>
    private val rect: Rect

    init {
        addedViews = ArrayList()
        removedViews = ArrayList()
        rect = Rect()
        // Registering here makes sure brush start, stop, add and remove events reach this object
        // before any drawing can happen.
        brushDrawingView.setBrushViewChangeListener(this)
    }

    /**
     * Inserts a MediaStore row with IS_PENDING set to 1 so the entry stays hidden while bytes are
     * written, streams a JPEG at quality 90, then sets IS_PENDING back to 0. It returns the
     * content URI as a string, or null when the insert fails. RELATIVE_PATH and IS_PENDING need
     * API 29, and the only caller runs this on Q and above.
     */
    private fun writeJpegToMediaStore(displayName: String, bitmap: Bitmap?, folderName: String, context: Context): String? {
        Log.d(tag, "we are saving " + displayName + " and " + (bitmap != null))
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/$folderName/")
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val volumeName = MediaStore.VOLUME_EXTERNAL_PRIMARY
        val collection = MediaStore.Images.Media.getContentUri(volumeName)
        val imageUri = context.contentResolver.insert(collection, values)
        Log.d(tag, "we are saving at " + imageUri)
        imageUri?.let { uri ->
            context.contentResolver.openOutputStream(uri).use { os ->
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, os)
                os?.flush()
                os?.close()
            }
            // Clearing first means the update touches only IS_PENDING and leaves the name, type
            // and path as they were inserted.
            values.clear()
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            context.contentResolver.update(uri, values, null, null)
        }
        return imageUri?.toString()
    }

    /**
     * The save starts only after parentView reports a bitmap, and the task then captures the view
     * again on its own. A null sourceBitmap means overlayWatermark leaves the capture unchanged.
     */
    fun saveImage(imageName: String, saveSettings: SaveSettings, onSaveListener: OnSaveListener) {
        val imagePath = imageName
        Log.d(this.tag, "Image Path: $imagePath")
        parentView.requestBitmap(object : OnBitmapReadyListener {
            override fun onBitmapReady(bitmap: Bitmap) {
                SaveImageTask(context, saveSettings, null, "", imagePath, onSaveListener, null).execute()
            }
        })
    }
    /**
     * The passed bitmap becomes the watermark drawn over the capture. The context given here, not
     * the field, reaches the task, and its window is used for capture, so it must be a
     * ComponentActivity.
     */
    fun saveBitmap(imageName: String, bitmap: Bitmap?, saveSettings: SaveSettings, onSaveListener: OnSaveListener, context: Context, folderName: String?) {
        val imagePath = imageName
        Log.d(this.tag, "Image Path: $imagePath")
        parentView.requestBitmap(object : OnBitmapReadyListener {
            override fun onBitmapReady(capturedBitmap: Bitmap) {
                SaveImageTask(context, saveSettings, bitmap, "", imagePath, onSaveListener, null).execute()
            }
        })
    }

    fun setOnPhotoEditorListener(onPhotoEditorListener: OnPhotoEditorListener) {
        this.onPhotoEditorListener = onPhotoEditorListener
    }

    /**
     * Does nothing unless the view is tracked in addedViews. Layer frames report their index 0 to
     * 2 through onLayerRemoved, while other overlays are detached from parentView. Either way the
     * view moves to removedViews, and the listener receives the count left after removal.
     */
    private fun removeView(view: View, viewType: ViewType) {
        if (addedViews.size > 0) {
            if (addedViews.contains(view)) {
                Log.d(tag, "request for remove")
                // Layer frames stay in the layout and are only hidden
                if (intArrayOf(R.id.frameHolder1, R.id.frameHolder2, R.id.frameHolder3).contains(view.id)){
                    Log.d(tag, "Our views")
                    view.visibility = View.GONE
                    if (view.id==R.id.frameHolder1){
                        onPhotoEditorListener?.onLayerRemoved(0)
                    }
                    else if(view.id==R.id.frameHolder2){
                        onPhotoEditorListener?.onLayerRemoved(1)
                    }
                    else if(view.id==R.id.frameHolder3){
                        onPhotoEditorListener?.onLayerRemoved(2)
                    }

                }
                else{
                    Log.d(tag, "Not our views")
                    parentView.removeView(view)
                }

                addedViews.remove(view)
                removedViews.add(view)
                if (onPhotoEditorListener != null) {
                    onPhotoEditorListener!!.onRemoveViewListener(viewType, addedViews.size)
                }
            }
        }
    }

    /**
     * leftView true means the view already sits in the layout, as the holder frames do, so it is
     * only tracked. Otherwise it is attached centered with wrap-content size. No duplicate check
     * is done here, so callers such as addImage check first.
     */
    private fun addView(view: View, viewType: ViewType, leftView: Boolean) {
        if (!leftView) {
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)


            parentView.addView(view, params)

        }
        addedViews.add(view)
        try {
            val i=addedViews.indexOf(view)
            Log.d(tag, "we have added "+view+" at "+i)
        }

        catch (e: Exception)
        {
            e.printStackTrace()
        }


        // The count passed includes the view just added, so the first overlay reports 1.
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener!!.onAddViewListener(viewType, addedViews.size)
        }
    }

    /**
     * TEXT and EMOJI share the same text layout. Emoji always get centered gravity and a software
     * layer, while text gets centered gravity only when a text typeface was set. IMAGE inflates
     * the image layout, and any other type returns null, which addText's non-null assertion relies
     * on never happening for TEXT.
     */
    private fun createView(viewType: ViewType): View? {
        var view : View? = null
        when (viewType) {
            ViewType.TEXT -> {
                val rootView: View = inflater.inflate(R.layout.view_photo_editor_text, null)
                val txtText = rootView.findViewById<TextView>(R.id.tvPhotoEditorText)
                if (txtText != null && textTypeface != null) {
                    txtText.gravity = Gravity.CENTER
                    txtText.typeface = textTypeface
                }
                view = rootView
            }
            ViewType.IMAGE -> {
                view = inflater.inflate(R.layout.view_photo_editor_image, null)
            }
            ViewType.EMOJI -> {
                val rootView: View = inflater.inflate(R.layout.view_photo_editor_text, null)
                val emojiTextView = rootView.findViewById<TextView>(R.id.tvPhotoEditorText)
                if (emojiTextView != null) {
                    if (emojiTypeface != null) {
                        emojiTextView.typeface = emojiTypeface
                    }
                    emojiTextView.gravity = Gravity.CENTER
                    emojiTextView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                }
                view = rootView
            }
            else -> {}
        }
        if (view != null) {
            // The tag carries the overlay type, and the close button removes the whole inflated
            // root with that type.
            view.tag = viewType

            val finalRootView: View = view
            val imgClose = view.findViewById<ImageView>(R.id.imgPhotoEditorClose)
            imgClose?.setOnClickListener { removeView(finalRootView, viewType) }
        }

        return view
    }

    /**
     * Reuses the holder frame for the slot, replacing its bitmap, touch listener and close action
     * on every call, and tracks it only the first time. Translation comes from gridPosition in
     * pixels. For example, slot 1 with (40, 120) moves the second holder frame 40 px right and 120
     * px down. Visibility is set back to VISIBLE because removeView only hides these frames.
     */
    fun addImage(desiredImage: Bitmap?, slot: Int, gridPosition: Point) {
        // Image
        val imageRootView = getHolderFrame(slot)
        val imgDrawn = imageRootView.findViewById<ImageView>(R.id.imgPhotoEditorImage)
        val frmBorder = imageRootView.findViewById<FrameLayout>(R.id.frmBorder)
        val imgClose = imageRootView.findViewById<ImageView>(R.id.imgPhotoEditorClose)
        imgDrawn.setImageBitmap(desiredImage)
        val multiTouchListener = createTouchListener()
        multiTouchListener.setOnGestureControl(ToggleBackgroundListener(frmBorder, imgClose))
        imageRootView.setOnTouchListener(multiTouchListener)
        if (!addedViews.contains(imageRootView)) addView(imageRootView, ViewType.IMAGE, true)
        Log.d(tag, "position is : $gridPosition")
        imageRootView.translationX = gridPosition.x.toFloat()
        imageRootView.translationY = gridPosition.y.toFloat()
        imageRootView.visibility = View.VISIBLE
        imgClose?.setOnClickListener { removeView(imageRootView, ViewType.IMAGE) }
    }

    // Frame of the given layer index, the first layer for any other index
    private fun getHolderFrame(slot: Int): ViewGroup {
        // For example, slot 0, slot 5 and slot -1 all return the first holder frame, so a second
        // image there replaces the first.
        return when (slot) {
            1 -> parentView.binding.imageHolder2.photoEditorFrame
            2 -> parentView.binding.imageHolder3.photoEditorFrame
            else -> {
                parentView.binding.imageHolder1.photoEditorFrame
            }
        }
    }

    /**
     * The editor listener is read at this moment, so each touch listener keeps the value current
     * at creation.
     */
    private fun createTouchListener(): MultiTouchListener {
        return MultiTouchListener(
            rootView,
            parentView,
            imageView,
            backgroundEnabled,
            onPhotoEditorListener
        )
    }

    // Number of layer frames among the added views
    fun getLayerCount(): Int {
        var count=0
        for(view in addedViews)
        {
            if(view!==null)
            {
                // For example, with layers in slots 0 and 2 plus one text label tracked, the count
                // is 2, because the text view's id is not one of the frame ids.
                if(intArrayOf(R.id.frameHolder1, R.id.frameHolder2, R.id.frameHolder3).contains(view.id)){
                    count+=1
                }
            }
        }
        return count
    }
    /**
     * The text view is centered in the parent by addView. Clicking it toggles its border and close
     * button, and a long press sends its text and color to onEditTextChangeListener through
     * ToggleTextListener. A null styler leaves the layout's default style.
     */
    fun addText(text: String?, textStyler: TextStyleBuilder?) {
        brushDrawingView.setBrushDrawingMode(false)
        val textRootView = createView(ViewType.TEXT)!!
        val textInputTv = textRootView.findViewById<TextView>(R.id.tvPhotoEditorText)
        val imgClose = textRootView.findViewById<ImageView>(R.id.imgPhotoEditorClose)
        val frmBorder = textRootView.findViewById<FrameLayout>(R.id.frmBorder)
        textInputTv.text = text
        textStyler?.applyStyle(textInputTv)
        val multiTouchListener = createTouchListener()
        multiTouchListener.setOnGestureControl(ToggleTextListener(frmBorder, imgClose, textInputTv, this,textRootView))
        textRootView.setOnTouchListener(multiTouchListener)
        addView(textRootView, ViewType.TEXT, false)

    }

    /**
     * Border state lives in the frame's tag as a Boolean, and null counts as hidden. The first
     * click draws the rounded border, shows the close button and stores true. The next click
     * clears the border, hides the button and stores false.
     */
    class ToggleBackgroundListener(private val layout: FrameLayout, private val imageView: ImageView?) :
        OnGestureControl {
        override fun onClick() {
            var isBackgroundVisible: Boolean = layout.tag != null && layout.tag as Boolean
            layout.setBackgroundResource(if (isBackgroundVisible) 0 else R.drawable.rounded_border_tv)
            imageView?.visibility = if (isBackgroundVisible) View.GONE else View.VISIBLE
            isBackgroundVisible = !isBackgroundVisible
            layout.tag = isBackgroundVisible
        }

        override fun onLongClick() {}
    }

    /**
     * Click behaves like ToggleBackgroundListener. A long press reports the root view, current
     * text and current text color, so the listener can later pass that root view to editText.
     */
    class ToggleTextListener(private val layout: FrameLayout, private val imageView: ImageView?, private val textInputTv: TextView, private val photoEditor: PhotoEditorImpl, val rootView: View) :
        OnGestureControl {
        override fun onClick() {
            var isBackgroundVisible: Boolean = layout.tag != null && layout.tag as Boolean
            layout.setBackgroundResource(if (isBackgroundVisible) 0 else R.drawable.rounded_border_tv)
            imageView?.visibility = if (isBackgroundVisible) View.GONE else View.VISIBLE
            isBackgroundVisible = !isBackgroundVisible
            layout.tag = isBackgroundVisible
        }

        override fun onLongClick() {
            val textColor = textInputTv.currentTextColor
            val text = textInputTv.text.toString()
            photoEditor.onPhotoEditorListener?.onEditTextChangeListener(rootView, text, textColor)

        }
    }

    /**
     * Applies only when the view is tracked, has the text child and the new text is non-empty. An
     * empty or null text leaves the label unchanged and logs a warning. updateViewLayout makes the
     * parent measure the label again after its text or style changes.
     */
    fun editText(view: View, text: String?, textStyler: TextStyleBuilder?) {
        val inputTextView = view.findViewById<TextView>(R.id.tvPhotoEditorText)
        if (inputTextView != null && addedViews.contains(view) && !TextUtils.isEmpty(text)) {
            inputTextView.text = text
            textStyler?.applyStyle(inputTextView)
            parentView.updateViewLayout(view, view.layoutParams)
            val i = addedViews.indexOf(view)
            if (i > -1) addedViews[i] = view
        } else {
            Log.w(tag, "view not found")
        }

    }

    /**
     * From API 26 it copies window pixels with PixelCopy, and the result arrives later on the main
     * looper. Below that it draws the view onto a canvas and calls bitmapCallback before
     * returning. A zero width or height makes createBitmap throw IllegalArgumentException, which
     * is sent to errorCallback only on the PixelCopy path.
     */
    fun captureView(view: View, window: Window, bitmapCallback: (Bitmap)-> Unit, errorCallback: (Exception) -> Unit) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

                val locationOfViewInWindow = IntArray(2)
                // The window rect starts at the view's window position. For example, a 1080×1080
                // view at (0, 210) copies Rect(0, 210, 1080, 1290).
                view.getLocationInWindow(locationOfViewInWindow)
                val x1= locationOfViewInWindow[0]
                val y1 =locationOfViewInWindow[1]
                val x2 = x1 + view.width
                val y2 = y1 + view.height
                PixelCopy.request(window,
                    Rect(x1, y1,
                        x2,
                        y2
                    ),
                    bitmap,
                    {copyResult ->
                        onPixelCopyFinished(bitmapCallback, errorCallback, bitmap, copyResult) }, Handler(Looper.getMainLooper()))

            } catch (e: IllegalArgumentException) {
                // PixelCopy may throw IllegalArgumentException, make sure to handle it
                errorCallback(e)
            }
        } else {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            // Detaches the canvas so the bitmap handed to the callback is no longer its drawing
            // target.
            canvas.setBitmap(null)
            bitmapCallback(bitmap)
        }
    }


    private fun onPixelCopyFinished(bitmapCallback: (Bitmap) -> Unit, errorCallback: (Exception) -> Unit, bitmap: Bitmap, copyResult: Int) {
        // Only a successful copy reaches bitmapCallback. Any other result goes to errorCallback.
        if (copyResult == PixelCopy.SUCCESS) {
            bitmapCallback(bitmap)
        } else {
            errorCallback(IllegalStateException("PixelCopy failed with result $copyResult"))
        }
    }

    /**
     * Clears just brush drawing from our custom view i.e [BrushDrawingView]
     */
    private fun resetBrushDrawing() {
        brushDrawingView.clearAll()
    }

    /**
     * Clears all the changes made with the brush and remove all the other views from parent view
     * but retains the source image
     */
    fun clearAll() {
        for (index in addedViews.indices) {
            parentView.removeView(addedViews[index] )
        }
        if (addedViews.contains(brushDrawingView)) {
            parentView.addView(brushDrawingView)
        }
        addedViews.clear()
        removedViews.clear()
        resetBrushDrawing()
    }

    /**
     * Hides the border and the close button of every view in the parent view
     */
    fun clearHelperBoxes(): Boolean {
        for (i in 0 until parentView.childCount) {
            val child = parentView.getChildAt(i)
            val frmBorder = child.findViewById<FrameLayout>(R.id.frmBorder)
            frmBorder?.setBackgroundResource(0)
            val imgClose = child.findViewById<ImageView>(R.id.imgPhotoEditorClose)
            imgClose?.visibility = View.GONE
        }
        return true
    }

    /**
     * Pops the last tracked view, whatever its type, and detaches it unless it is a
     * BrushDrawingView, which stays in the layout. For example, [brush, text] leaves [brush], with
     * the text moved to removedViews and the count 1 reported under BRUSH_DRAWING.
     */
    override fun onViewAdd(brushDrawingView: BrushDrawingView) {
        if (addedViews.size > 0) {
            val removeView = addedViews.removeAt(addedViews.size - 1)
            if (removeView !is BrushDrawingView) {
                parentView.removeView(removeView)
            }
            removedViews.add(removeView)
        }
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener!!.onRemoveViewListener(ViewType.BRUSH_DRAWING, addedViews.size)
        }
    }

    override fun onStartDrawing() {
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener!!.onStartViewChangeListener(ViewType.BRUSH_DRAWING)
        }
    }

    override fun onStopDrawing() {
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener!!.onStopViewChangeListener(ViewType.BRUSH_DRAWING)
        }
    }

    /**
     * Drops the newest removedViews entry and appends the brush view with no duplicate check, so
     * it can appear more than once in addedViews.
     */
    override fun onViewRemoved(brushDrawingView: BrushDrawingView) {
        if (removedViews.size > 0) {
            removedViews.removeAt(removedViews.size - 1)
        }
        addedViews.add(brushDrawingView)
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener!!.onAddViewListener(ViewType.BRUSH_DRAWING, addedViews.size)
        }
    }

    /**
     * The source image and brush view are read from parentView, the typefaces and rootView start
     * as null, and backgroundEnabled defaults to true.
     */
    class Builder(val context: Context, val parentView: PhotoFrameEditorView) {
        internal val source: ImageView = parentView.source
        internal var rootView: View? = null
        internal val brushDrawingView: BrushDrawingView = parentView.brushDrawingView
        internal var textTypeface: Typeface? = null
        internal var emojiTypeface: Typeface? = null
        internal var backgroundEnabled = true
        fun build(): PhotoEditorImpl {
            return PhotoEditorImpl(this)
        }

        fun setBackgroundEnabled(backgroundEnabled: Boolean): Builder {
            this.backgroundEnabled = backgroundEnabled
            return this
        }

    }

    /**
     * Inner class so it can call captureView, clearHelperBoxes and clearAll on this editor. Its
     * Exception result, or null, decides which OnSaveListener method runs.
     */
    private inner class SaveImageTask(private val context: Context,
                                      private val saveSettings: SaveSettings,
                                      private val sourceBitmap: Bitmap?,
                                      private val initialPath: String,
                                      private val imageName: String,
                                      private val listener: OnSaveListener,
                                      private val watermark: String?
    ) : AsyncTask<Any?, Any?, Any?>() {

        private val logTag = "PhotoEditor"
        private var resultBitmap: Bitmap? = null
        /**
         * Starts as the caller's initial path and is replaced by the MediaStore URI string, which
         * is null if the insert failed, or by the file's absolute path.
         */
        private var filePath: String? = initialPath

        override fun doInBackground(vararg params: Any?): Any? {
            Thread.sleep(2000)
            parentView.isDrawingCacheEnabled = false
            var error: Exception? = null

            parentView.isDrawingCacheEnabled = true

            // Handles one captured bitmap. It may remove transparency, overlays sourceBitmap at
            // 3.5% of the image height, then writes through MediaStore from API 29 or to a fixed
            // folder under external storage before that. Only that older path uses the settings'
            // format and quality, and a failed write stores its exception in error.
            val bitmapcallback: (Bitmap) -> Unit = { bmp: Bitmap -> resultBitmap = if (saveSettings.isTransparencyEnabled) BitmapUtils.removeTransparency(bmp) else bmp
                resultBitmap?.let { btm: Bitmap ->
                    var image = overlayWatermark(btm, sourceBitmap, 0.035f)
                    if(watermark!==null) {
                        image = addTextWatermark(context, image, watermark)
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            filePath = writeJpegToMediaStore(imageName, image, "All-Wishes", context)
                        }
                        catch (e: Exception) {
                            error = e
                        }
                    }
                    else {
                        val dir = File(Environment.getExternalStorageDirectory(), "All-Wishes")
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        val file = File(dir, imageName)
                        filePath = file.absolutePath
                        file.createNewFile()
                        try {
                            FileOutputStream(file, false).use { outputStream ->
                                image.compress(saveSettings.compressFormat, saveSettings.compressQuality,outputStream)
                                outputStream.flush()
                            }
                            Log.d(logTag, "Filed Saved Successfully")
                            error = null //no exception in try block
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.d(logTag,"Failed to save File")
                            error = e //oops, we faced some exception
                        }
                    }
                } ?: run {
                    // A null result leaves error null, so the task reports success with filePath
                    // unchanged.
                    Log.w(logTag, "We have not get any cache yet")
                    error = null
                }
            }

            // The context must be a ComponentActivity, or this cast throws ClassCastException.
            // From API 26 the capture ends on the main looper, so the task waits for either callback.
            val captured = CountDownLatch(1)
            captureView(parentView, (context as ComponentActivity).window, { bmp: Bitmap -> bitmapcallback(bmp); captured.countDown() }) { exception: Exception -> error = exception; captured.countDown() }
            // Blocks the background thread until one of the callbacks counts down. From API 26
            // those callbacks, including the file write in bitmapcallback, run on the main looper.
            // Below that the capture has already finished inside captureView, so the wait returns
            // at once.
            captured.await()
            return error
        }

        /**
         * Runs on the main thread before doInBackground, so borders and close buttons are hidden
         * before the capture.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            val done = clearHelperBoxes()
            Log.d(this.logTag, "done is $done")
        }

        override fun onPostExecute(result: Any?) {

            onSaveFinished(result as Exception?)
        }
        /**
         * On success it first clears all views if the settings ask for it, then reports filePath.
         * Any captured or write exception goes to onFailure instead.
         */
        private fun onSaveFinished(e: Exception?) {
            super.onPostExecute(e)
            if (e == null) {
                if (saveSettings.isClearViewsEnabled) {
                    clearAll()
                }
                listener.onSuccess(filePath!!)
            } else {
                listener.onFailure(e)
            }
        }
    }

    /**
     * Callback to let you know whether image successfully
     * saved or not, in case of failure returns the [Exception]
     */
    interface OnSaveListener {
        /**
         * When Image is successfully stored on device in specified path
         */
        fun onSuccess(imagePath: String)

        /**
         * If any error occurs this method will be called
         */
        fun onFailure(exception: Exception)
    }

    companion object {

        /**
         * Returns source itself when there is no watermark. Otherwise it draws both onto a new
         * ARGB bitmap, scaling the watermark so its height is scale times the source height,
         * centering it horizontally and lifting its bottom 1.8% of the height above the bottom
         * edge.
         */
        fun overlayWatermark(source: Bitmap, watermark: Bitmap?, scale: Float): Bitmap {
            if (watermark == null) return source
            val w = source.width
            val h = source.height

            val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
            val canvas = Canvas(result)
            canvas.drawBitmap(source, 0f, 0f, paint)

            // scale calculation
            val targetwidth = h * scale
            val ratio = targetwidth / watermark.height

            val matrix = Matrix()
            matrix.postScale(ratio, ratio)
            val proxyPoint = RectF(0f, 0f, watermark.width.toFloat(), watermark.height.toFloat())
            matrix.mapRect(proxyPoint)
            // For example, a 1000×2000 source with a 400×100 watermark at scale 0.035 gives ratio
            // 0.7, a 280×70 mark and an offset of (360, 1894). w / 2 is integer division, so an
            // odd width of 1001 also uses 500.
            matrix.postTranslate(w / 2 - proxyPoint.width() / 2, h - proxyPoint.height() - (h * 0.018).toFloat())
            canvas.drawBitmap(watermark, matrix, paint)

            return result
        }

        fun addTextWatermark(context: Context, source: Bitmap, watermark: String): Bitmap {

            return source
        }
    }
}
