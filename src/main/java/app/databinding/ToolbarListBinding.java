/*
 * Exposes a list screen's toolbar, RecyclerView, loading bar and a text view;
 * ToolbarListBindingImpl finds each by id and binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class ToolbarListBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar loadingBar;
    /**
     * Filled from the emptyText id, not from an id named titleText.
     */
    @NonNull
    public final TextView titleText;
    /**
     * Filled from the recyclerView id.
     */
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final Toolbar toolbar;

  /**
   * Parameters arrive as slots 4, 2, 1 and 3 of the implementation's bindings array.
   */
  protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingBar, RecyclerView itemList, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBar = loadingBar;
    this.itemList = itemList;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
