/*
 * Declares five callbacks, one per share target, each taking a single string.
 */
package app.share;

public interface ShareTargetListener {
    void onCopySelected(String str);

    void onFacebookSelected(String str);

    void onTwitterSelected(String str);

    void onShareSelected(String str);

    void onWhatsappSelected(String str);
}
