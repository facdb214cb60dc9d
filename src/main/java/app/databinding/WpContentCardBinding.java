/*
 * Abstract binding base for a card built around a WPContent value. It stores the container, six
 * image views and a divider as final fields, and keeps the content that subclasses push into the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.elvizo.apis.models.custom.wp.WPContent;

public abstract class WpContentCardBinding extends ViewDataBinding {

    /**
     * Last value passed to setContent; null until set.
     */
    protected WPContent content;
    public final FrameLayout container;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;
    public final View divider;

    protected WpContentCardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, ImageView image6, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.divider = divider;
    }

    public abstract void setContent(WPContent content);

    /**
     * Returns the stored value as is, without triggering any binding.
     */
    public WPContent getContent() {
        return content;
    }

}
