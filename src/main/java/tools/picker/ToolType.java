/*
 * Kinds of tool a picker row reports when tapped.
 */
package tools.picker;

public enum ToolType {
    BRUSH, TEXT, ERASER, FILTER, EMOJI, STICKER, QUOTE, GALLERY, CAMERA
}
