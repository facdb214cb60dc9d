/*
 * Exposes a list screen's container, empty-state text, loading bar and RecyclerView. The layout
 * binds no variables, so LinearListBindingImpl only locates these views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class LinearListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RecyclerView itemList;

  /**
   * Parameter order differs from field order; LinearListBindingImpl passes bindings[4], [3], [1]
   * and [2], in that order.
   */
  protected LinearListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, ProgressBar loadingBar, RecyclerView itemList,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.loadingBar = loadingBar;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }
}
