package app.share;

import android.net.Uri;

/**
 * Callbacks for one share flow: a started download, a failure message, a fetched image, cancel and
 * a refused storage permission.
 */
public interface ShareEvents {
    void onDownloadSuccess();

    void onShareFailed(String message);

    void onImageReady(Uri uri);

    void onCancel();

    void onPermissionDeniedForWrite();
}
