package settings

/** The editors' settings; the app has no screen that changes them. */
object EditorSettings {
    /** After a save the frame editor shows the saved card in place of its layers, as the card editor does. */
    fun shouldShowSavedImage(): Boolean = true
}
