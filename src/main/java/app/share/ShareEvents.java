package app.share;

import android.net.Uri;

/**
 * Callbacks for one share flow: start, a text or image result, cancel and dismiss.
 */
public interface ShareEvents {
    void onDownloadSuccess();

    void onTextShared(String str);

    void onImageShared(Uri uri);

    void onCancel();

    void onDismiss();
}
