package app.share;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Callbacks of an image or GIF row's buttons: download, WhatsApp, Facebook, Twitter and Share.
 */
public interface ShareActions {
    void onGifFacebookSelected(GifDrawable gif);

    void onGifUnavailable();

    void onImageDownloadSelected(String imageUrl);

    void onImageTwitterSelected(String imageUrl);

    void onGifTwitterSelected(GifDrawable gif);

    void onGifWhatsappSelected(GifDrawable gif);

    void onSearchQuery(String imageUrl);

    void onImageFacebookSelected(String imageUrl);

    void onGifShareSelected(GifDrawable gif);

    void onImageWhatsappSelected(String imageUrl);
}
