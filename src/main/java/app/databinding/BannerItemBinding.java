/*
 * Holds the three image views of a banner item row and the BannerData bound to it, leaving to a
 * concrete subclass how that data reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvizo.apis.models.banners.BannerData;

@SuppressWarnings("unchecked")
public abstract class BannerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;

    /**
     * getBanner returns this field, which stays null until a subclass's setBanner stores a value
     * in it.
     */
    protected BannerData banner;

  protected BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
  }

  public abstract void setBanner(@Nullable BannerData banner);

  @Nullable
  public BannerData getBanner() {
    return banner;
  }
}
