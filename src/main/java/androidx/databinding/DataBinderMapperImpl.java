/*
 * Maps a layout resource id to the binding object for an inflated view of that layout; the data
 * binding runtime asks for this when a data-bound layout is inflated through DataBindingUtil or a
 * binding's inflate. The checks run top to bottom and the first matching id wins. The component
 * argument goes unchanged to every binding constructor. Several layouts share one binding class,
 * which works only when each of those layouts has the views that class looks up by id.
 */
package androidx.databinding;

import android.view.View;

import com.rd.allwishes.greetingmaker.R;

import app.databinding.BannerBindingImpl;
import app.databinding.BannerThumbItemBinding;
import app.databinding.CardGridScreenBindingImpl;
import app.databinding.CategoryBindingImpl;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.CropBindingImpl;
import app.databinding.FavoriteItemBindingImpl;
import app.databinding.GuidedListBindingImpl;
import app.databinding.HomeScreenBindingImpl;
import app.databinding.HomeScreenBindingImpl2;
import app.databinding.ImageStripItemBinding;
import app.databinding.InputFormBindingImpl;
import app.databinding.LoadingListBindingImpl;
import app.databinding.LinearListBindingImpl;
import app.databinding.ListScreenBindingImpl;
import app.databinding.OnboardingButtonBinding;
import app.databinding.PhotoEditorLayoutBindingImpl;
import app.databinding.ProgressBindingImpl;
import app.databinding.RecyclerListLayoutBinding;
import app.databinding.SimpleBindingImpl;
import app.databinding.SingleTextItemBindingImpl;
import app.databinding.TextContentBindingImpl;
import app.databinding.ToolbarListBindingImpl;
import app.databinding.UpcomingBindingImpl;
import app.databinding.UserBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.WpContentBindingImpl;
import app.databinding.WpContentCardBindingImpl;
import databinding.ActivityImageEditBinding;

/**
 * The data binding compiler's mapper for this app (kept as source, as the build runs no
 * processor): the binding class of each data-bound layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The home screen is split over three layouts, the activity, the app bar and the content,
        // and each has its own binding class.
        if (layoutId == R.layout.activity_home_screen) return new HomeScreenBindingImpl(component, view);
        if (layoutId == R.layout.app_bar_home_screen) return new HomeScreenBindingImpl2(component, view);
        if (layoutId == R.layout.content_home_screen) return new SimpleBindingImpl(component, view);
        if (layoutId == R.layout.fragment_home) return new RecyclerListLayoutBinding(component, view);
        if (layoutId == R.layout.activity_search) return new ToolbarListBindingImpl(component, view);
        if (layoutId == R.layout.selection_layout) return new CardGridScreenBindingImpl(component, view);
        if (layoutId == R.layout.fragment_categories) return new CategoryBindingImpl(component, view);
        if (layoutId == R.layout.category_item) return new CategoryItemBindingImpl(component, view);
        if (layoutId == R.layout.guided_list) return new GuidedListBindingImpl(component, view);
        if (layoutId == R.layout.progress) return new ProgressBindingImpl(component, view);
        if (layoutId == R.layout.title_base) return new SingleTextItemBindingImpl(component, view);
        if (layoutId == R.layout.upcoming) return new UpcomingBindingImpl(component, view);
        if (layoutId == R.layout.user) return new UserBindingImpl(component, view);
        // OnboardingButtonBinding is a concrete class without the Impl suffix and is built the
        // same way; so are the other such classes in this list.
        if (layoutId == R.layout.activity_upgrade_v1) return new OnboardingButtonBinding(component, view);
        if (layoutId == R.layout.fragment_banner) return new LoadingListBindingImpl(component, view);
        // fragment_banner and frame_fragment both use LoadingListBindingImpl, so both layouts need
        // the views that class maps.
        if (layoutId == R.layout.frame_fragment) return new LoadingListBindingImpl(component, view);
        if (layoutId == R.layout.banner_item) return new BannerThumbItemBinding(component, view);
        if (layoutId == R.layout.banner) return new BannerBindingImpl(component, view);
        if (layoutId == R.layout.fragment_gif) return new LinearListBindingImpl(component, view);
        if (layoutId == R.layout.wp_content) return new WpContentBindingImpl(component, view);
        if (layoutId == R.layout.wp_content_card) return new WpContentCardBindingImpl(component, view);
        if (layoutId == R.layout.text_content) return new TextContentBindingImpl(component, view);
        if (layoutId == R.layout.favorite_layout) return new ListScreenBindingImpl(component, view);
        // FavoriteAdapter inflates favorite_item through DataBindingUtil and holds the result as a
        // FavoriteItemBinding, so the class returned here must be one.
        if (layoutId == R.layout.favorite_item) return new FavoriteItemBindingImpl(component, view);
        // RegisterBusinessBinding.inflate casts this result to RegisterBusinessBinding, so
        // InputFormBindingImpl has to be one for the register screen to inflate.
        if (layoutId == R.layout.register_business) return new InputFormBindingImpl(component, view);
        if (layoutId == R.layout.activity_image_edit) return new ActivityImageEditBinding(component, view);
        if (layoutId == R.layout.activity_frame_image) return new PhotoEditorLayoutBindingImpl(component, view);
        if (layoutId == R.layout.activity_wallpaper) return new ImageStripItemBinding(component, view);
        if (layoutId == R.layout.crop_image_layout) return new CropBindingImpl(component, view);
        if (layoutId == R.layout.tools_layout) return new WebViewBindingImpl(component, view);
        // Every id not matched above ends here, including layouts that are not data-bound, so such
        // a layout gets no binding.
        return null;
    }
}
