/*
 * Declares the base binding for an upcoming-content card. It exposes the PercentageImageView, the
 * card and the title text. It also keeps an UpcomingContent variable, whose setter concrete
 * subclasses supply to store the value and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elvizo.apis.models.upcoming.UpcomingContent;
import com.google.android.material.card.MaterialCardView;
import com.rd.allwishes.greetingmaker.custom.views.PercentageImageView;

public abstract class UpcomingBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected UpcomingContent mContent;

    // views
    @NonNull
    public final PercentageImageView imageView;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView titleText;

    protected UpcomingBinding(Object component, View view, int layoutId
            , PercentageImageView imageView
            , MaterialCardView card
            , TextView titleText
    ) {
        super(component, view, layoutId);
        this.imageView = imageView;
        this.card = card;
        this.titleText = titleText;
    }

    public abstract void setContent(UpcomingContent content);
}
