/*
 * Abstract binding base that only holds a title TextView handed in by a subclass; it has no
 * variables to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding  {

    public final android.widget.TextView title;

    protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
}
