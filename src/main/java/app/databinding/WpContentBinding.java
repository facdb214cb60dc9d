/*
 * Declares the base binding for a WP content item. It exposes the container, six image views and a
 * divider. It keeps a WPContent variable that getContent reads and a subclass's setContent writes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elvizo.apis.models.custom.wp.WPContent;

public abstract class WpContentBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected WPContent mContent;

    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView imageStart;
    @NonNull
    public final ImageView imageEnd;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final ImageView imageBackground;
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final ImageView imageCover;
    @NonNull
    public final View divider;

    protected WpContentBinding(Object component, View view, int layoutId
            , FrameLayout container
            , ImageView imageStart
            , ImageView imageEnd
            , ImageView imageIcon
            , ImageView imageBackground
            , ImageView imageThn
            , ImageView imageCover
            , View divider
    ) {
        super(component, view, layoutId);
        this.container = container;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.imageIcon = imageIcon;
        this.imageBackground = imageBackground;
        // The argument named imageThn is stored as imageTop.
        this.imageTop = imageThn;
        this.imageCover = imageCover;
        this.divider = divider;
    }

    /**
     * Returns the field directly, so it may be null. It may also be ahead of the views until the
     * next executeBindings.
     */
    public WPContent getContent() {
        return mContent;
    }

    public abstract void setContent(WPContent content);
}
