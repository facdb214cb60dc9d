package app.share;

import media.GifSource;

/**
 * Callbacks for item gestures, category and tag picks, search, language changes and quote sharing.
 */
public interface ShareActions {
    void onItemFavorited(GifSource gifSource);

    void onRefresh();

    void onCategorySelected(String s);

    void onTagSelected(String s);

    void onItemClicked(GifSource gifSource);

    void onItemLongClicked(GifSource gifSource);

    void onSearchQuery(String s);

    void onLanguageChanged(String s);

    void onItemDownloaded(GifSource gifSource);

    void onQuoteShared(String s);
}
