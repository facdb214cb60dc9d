package app.share;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Callbacks for item gestures, category and tag picks, search, language changes and quote sharing.
 */
public interface ShareActions {
    void onItemFavorited(GifDrawable gifSource);

    void onRefresh();

    void onCategorySelected(String s);

    void onTagSelected(String s);

    void onItemClicked(GifDrawable gifSource);

    void onItemLongClicked(GifDrawable gifSource);

    void onSearchQuery(String s);

    void onLanguageChanged(String s);

    void onItemDownloaded(GifDrawable gifSource);

    void onQuoteShared(String s);
}
