package app.share;

/**
 * One callback per share destination the user picks, each taking a string.
 */
public interface ShareTargetListener {
    void onWhatsappSelected(String str);

    void onCopySelected(String str);

    void onTwitterSelected(String str);

    void onFacebookSelected(String str);

    void onSaveSelected(String str);
}
