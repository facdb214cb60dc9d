/*
 * Abstract binding base that only keeps a title TextView supplied by a subclass; it declares no
 * variables or binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding  {

    public final android.widget.TextView title;

    protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
}
