/*
 * Lists the four kinds of views the editor can place.
 */
package ja.burhanrashid52.photoeditor

/** The kinds of views the editor puts over the photo; each added view carries its kind as its tag. */
enum class ViewType {
    BRUSH_DRAWING, TEXT, IMAGE, EMOJI
}
