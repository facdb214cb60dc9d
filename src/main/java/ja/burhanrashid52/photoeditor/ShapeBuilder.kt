/*
 * Carries a ShapeType, free brush by default, that BrushDrawingView applies while a stroke is
 * dragged.
 */
package ja.burhanrashid52.photoeditor

/** The brush's shape (BrushDialogFragment -> PhotoEditor.setShape): free strokes, or a line, oval or rectangle per drag. */
class ShapeBuilder(val shapeType: ShapeType = ShapeType.BRUSH)

enum class ShapeType {
    BRUSH, LINE, OVAL, RECTANGLE
}
