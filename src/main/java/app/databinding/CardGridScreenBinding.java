/*
 * Abstract binding base for a screen of six cards, a container, six guidelines and seven icons,
 * plus a title value that subclasses push into the views. The constructor passes the root view and
 * component to ViewDataBinding and stores each view it receives, so the view fields never change
 * after construction. How the title reaches the layout is left to the concrete subclass through
 * setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardGridScreenBinding extends ViewDataBinding {

    /**
     * Last value given to setTitle, which subclasses read when their bindings run; it stays null
     * until set.
     */
    protected String title;
    public final LinearLayout rootLayout;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final MaterialCardView thirdCard;
    public final MaterialCardView fourthCard;
    public final MaterialCardView fifthCard;
    public final MaterialCardView sixthCard;
    public final FrameLayout container;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final Guideline guideline4;
    public final Guideline guideline5;
    public final Guideline guideline6;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageView icon7;

    /**
     * Each view argument is assigned to the field of the same name; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected CardGridScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, MaterialCardView firstCard, MaterialCardView secondCard, MaterialCardView thirdCard, MaterialCardView fourthCard, MaterialCardView fifthCard, MaterialCardView sixthCard, FrameLayout container, Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, ImageView icon7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.sixthCard = sixthCard;
        this.container = container;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
    }

    /**
     * CardGridScreenBindingImpl stores the value, marks it dirty and requests a rebind rather than
     * touching the views directly.
     */
    public abstract void setTitle(String title);
}
