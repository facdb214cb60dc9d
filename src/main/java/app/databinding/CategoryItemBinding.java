/*
 * Declares a category item's image, card and name label, plus the SingleCategory it shows;
 * CategoryItemBindingImpl supplies setCategory and copies the category's image and name onto the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvizo.apis.models.SingleCategory;
import com.google.android.material.card.MaterialCardView;
import com.rd.allwishes.greetingmaker.custom.views.CategoryImageView;

@SuppressWarnings("unchecked")
public abstract class CategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final CategoryImageView categoryImage;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView categoryName;

    /**
     * CategoryItemBindingImpl.setCategory writes this field and its executeBindings reads it, so
     * it may be null at that point.
     */
    protected SingleCategory category;

  protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CategoryImageView categoryImage, MaterialCardView cardView, TextView categoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImage = categoryImage;
    this.cardView = cardView;
    this.categoryName = categoryName;
  }

  public abstract void setCategory(@Nullable SingleCategory category);
}
