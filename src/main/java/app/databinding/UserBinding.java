/*
 * Declares the base binding for the user screen. It exposes the avatar, two layouts and seven text
 * views, and keeps a User variable that getUser reads and a subclass's setUser writes. The two
 * static inflate methods let callers inflate R.layout.user straight into this type, with the
 * shorter one passing a null component to the longer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvizo.apis.models.auth.User;

import com.rd.allwishes.greetingmaker.R;

public abstract class UserBinding extends ViewDataBinding {
    @Bindable
    protected User mUser;

    // views
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final TextView subscribedText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView nameText;

    protected UserBinding(Object component, View view, int layoutId
            , ImageView avatar
            , LinearLayout infoLayout
            , LinearLayout actionsLayout
            , TextView subscribedText
            , TextView titleText
            , TextView subtitleText
            , TextView labelOne
            , TextView labelTwo
            , TextView labelThree
            , TextView nameText
    ) {
        super(component, view, layoutId);
        this.avatar = avatar;
        this.infoLayout = infoLayout;
        this.actionsLayout = actionsLayout;
        this.subscribedText = subscribedText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.nameText = nameText;
    }

    /**
     * UserBindingImpl stores the user, marks it dirty and schedules a rebind that fills the name
     * and subscription texts.
     */
    public abstract void setUser(User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // The cast holds only if R.layout.user inflates to a UserBinding. root and attachToRoot
        // pass straight through.
        return (UserBinding) inflateInternal(inflater, R.layout.user, root, attachToRoot, component);
    }
}
