/*
 * Holds the single WebView of its layout for callers. No variables are bound, and no behaviour is
 * added beyond storing that view.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final WebView webView;

    protected WebViewBinding(Object component, View view, int layoutId,
            WebView webView
    ) {
        super(component, view, layoutId);
        this.webView = webView;
    }

}
