/*
 * Callbacks the photo editor classes make to their screen as text, emoji, image and brush views
 * are added, edited, moved or removed. Two members have default bodies, so implementers need only
 * write the rest.
 */
package ja.burhanrashid52.photoeditor

import android.view.View

/** What the editor (PhotoEditor, PhotoEditorImpl, MultiTouchListener) reports to its screen. */
interface OnPhotoEditorListener {
    /** A long press on a text view: the view, its text and its colour, for editing. */
    fun onEditTextChangeListener(rootView: View?, text: String?, colorCode: Int)

    /** The same with the text view's position among the added views (PhotoEditor); by default the position is not used. */
    fun onEditTextChangeListener(rootView: View?, text: String?, colorCode: Int, index: Int) =
        onEditTextChangeListener(rootView, text, colorCode)

    fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int)

    fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int)

    /**
     * MultiTouchListener calls this on touch-down, and onStopViewChangeListener on lift, with the
     * touched view's ViewType tag.
     */
    fun onStartViewChangeListener(viewType: ViewType)

    fun onStopViewChangeListener(viewType: ViewType)

    /** Frame layer 0, 1 or 2 was closed (PhotoEditorImpl); screens without frame layers ignore it. */
    fun onLayerRemoved(index: Int) {}
}
