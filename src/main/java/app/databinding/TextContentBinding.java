/*
 * Declares the base binding for a text-content item. It exposes the container, image, body text
 * and divider views, and carries two bindable variables: a TextContent and an int position.
 * Concrete subclasses implement setContent and setPosition to record those values and schedule a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elvizo.apis.models.custom.text.TextContent;

public abstract class TextContentBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected TextContent mContent;
    @Bindable
    protected int mPosition;

    // widgets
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
    public final TextView bodyText;
    @NonNull
    public final ImageView imageCover;
    @NonNull
    public final View divider;

    protected TextContentBinding(Object component, View view, int layoutId
            , FrameLayout container
            , ImageView imageStart
            , ImageView imageEnd
            , ImageView imageIcon
            , ImageView imageBackground
            , TextView bodyText
            , ImageView imageCover
            , View divider
    ) {
        super(component, view, layoutId);
        this.container = container;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.imageIcon = imageIcon;
        this.imageBackground = imageBackground;
        this.bodyText = bodyText;
        this.imageCover = imageCover;
        this.divider = divider;
    }

    public abstract void setPosition(int position);

    public abstract void setContent(TextContent content);
}
