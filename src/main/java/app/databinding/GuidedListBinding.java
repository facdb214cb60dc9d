/*
 * Abstract binding base for a list screen with a header, holding final references to two
 * guidelines, a RecyclerView, an inner ConstraintLayout, a header LinearLayout and its title and
 * subtitle TextViews. It passes the root and component to ViewDataBinding and declares no bindable
 * variables, so subclasses only locate views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GuidedListBinding extends ViewDataBinding {

    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Arguments map one-to-one onto the fields of the same name.
     */
    protected GuidedListBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline startGuideline, Guideline endGuideline, RecyclerView recyclerView, ConstraintLayout rootLayout, LinearLayout headerLayout, TextView titleText, TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
