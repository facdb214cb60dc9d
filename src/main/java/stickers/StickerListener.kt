/*
 * Callback that receives the emoji string of a tapped sticker.
 */
package stickers

/** Told which sticker (an emoji) was tapped, to put on the photo. */
interface StickerListener {
    fun onStickerClick(sticker: String)
}
