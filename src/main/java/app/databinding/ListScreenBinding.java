/*
 * Exposes a list screen's progress bar, empty-state text and RecyclerView; ListScreenBindingImpl
 * finds all three by id and binds no data to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView itemList;

  /**
   * ListScreenBindingImpl fills these from bindings slots 3, 2 and 1, in that order.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView itemList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }
}
