/*
 * Declares a favourite item's image and share views and the Favorite it shows;
 * FavoriteItemBindingImpl implements setFavorite and loads the favourite's thumbnail into
 * imageFavorite.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvizo.apis.db.models.Favorite;

@SuppressWarnings("unchecked")
public abstract class FavoriteItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageFavorite;
    @NonNull
    public final ImageView imageShare;

    /**
     * Set by setFavorite in the subclass. It may be null, in which case a null thumbnail URL is
     * bound.
     */
    protected Favorite favorite;

  protected FavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFavorite, ImageView imageShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFavorite = imageFavorite;
    this.imageShare = imageShare;
  }

  public abstract void setFavorite(@Nullable Favorite favorite);
}
