/*
 * Declares the base binding for the banner layout. It keeps the bound card and thumbnail views and
 * a BusinessBannerData variable, and leaves setBanner to a concrete subclass. Callers get an
 * instance through inflate, which hands R.layout.banner to the data binding library and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvizo.apis.models.business.BusinessBannerData;
import com.google.android.material.card.MaterialCardView;

import com.rd.allwishes.greetingmaker.R;

public abstract class BannerBinding extends ViewDataBinding {
    @Bindable
    protected BusinessBannerData mBanner;

    // widgets
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ImageView thumbnail;

    protected BannerBinding(Object component, View view, int layoutId
            , MaterialCardView card
            , ImageView thumbnail
    ) {
        super(component, view, layoutId);
        this.card = card;
        this.thumbnail = thumbnail;
    }

    /**
     * BannerBindingImpl stores the banner, marks it dirty and schedules a rebind. A null banner is
     * accepted and is passed on as a null thumb.
     */
    public abstract void setBanner(BusinessBannerData banner);

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes null as the component argument to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // The cast holds only if R.layout.banner inflates to a BannerBinding. root and
        // attachToRoot are passed through unchanged.
        return (BannerBinding) inflateInternal(inflater, R.layout.banner, root, attachToRoot, component);
    }
}
