/*
 * Abstract data-binding base that keeps three ImageView references passed in by a subclass
 * constructor, plus a BannerData field that subclasses read when they bind; it holds no binding
 * logic itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elvizo.apis.models.banners.BannerData;

public abstract class BannerBaseBinding extends ViewDataBinding  {

    public final android.widget.ImageView image1;
    public final android.widget.ImageView image2;
    public final android.widget.ImageView image3;
    /**
     * Read by subclass executeBindings; a null banner passes a null thumb to the image adapter.
     */
    protected BannerData banner;

    protected BannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image1
        , android.widget.ImageView image2
        , android.widget.ImageView image3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
    }
}
