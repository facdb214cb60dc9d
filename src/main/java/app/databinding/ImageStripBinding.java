/*
 * Abstract binding base that stores five icon ImageViews and the ConstraintLayout around them, as
 * passed by a subclass after its view lookup. It declares no bound variables, so subclasses only
 * locate views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageStripBinding extends ViewDataBinding  {

    public final android.widget.ImageView icon1;
    public final android.widget.ImageView icon2;
    public final android.widget.ImageView icon3;
    public final android.widget.ImageView icon4;
    public final android.widget.ImageView icon5;
    /**
     * The inner icon layout, separate from the root view that a subclass keeps privately.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layout;

    protected ImageStripBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon1
        , android.widget.ImageView icon2
        , android.widget.ImageView icon3
        , android.widget.ImageView icon4
        , android.widget.ImageView icon5
        , androidx.constraintlayout.widget.ConstraintLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.layout = layout;
    }
}
