/*
 * Binds a User to the user layout. setUser stores the user, sets bit 0x1 and requests a rebind,
 * and invalidateAll sets 0x2. On either bit, executeBindings copies the user's name into nameText
 * and its subscription text into subscribedText. The constructor fills eleven slots, hands ten
 * views to UserBinding, clears the tags of the root scroll view and the two bound texts, registers
 * on the root view and invalidates once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvizo.apis.models.auth.User;

import com.rd.allwishes.greetingmaker.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserBindingImpl extends UserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight views are found by id in slots 3 to 10. Slots 0, 1 and 2 (the scroll view,
        // nameText and subscribedText) come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.subtitleText, 4);
        sViewsWithIds.put(R.id.actionsLayout, 5);
        sViewsWithIds.put(R.id.labelThree, 6);
        sViewsWithIds.put(R.id.infoLayout, 7);
        sViewsWithIds.put(R.id.titleText, 8);
        sViewsWithIds.put(R.id.labelOne, 9);
        sViewsWithIds.put(R.id.labelTwo, 10);
    }

    // views
    @NonNull
    private final NestedScrollView scrollView;

    /**
     * All ones until the constructor's invalidateAll sets 0x2. hasPendingBindings reports any
     * nonzero value as pending.
     */
    private long mDirtyFlags = -1L;

    public UserBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }
    
    @Override
    public void setUser(User user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;

        // Example: flags 0x1 after setUser and 0x2 after invalidateAll both give a nonzero result
        // against 0x3. Either way, both texts are rewritten together.
        long dirtyFlagsUser = (0x3L) & dirtyFlags;
        String userSubscribed = null;
        String userName = null;

        if (dirtyFlagsUser != 0) {
            // When the user is null both strings stay null, and both text views receive null.
            if (user != null) {
                userName = user.getName();
                // isSubscribed yields a String, which is shown as-is in subscribedText.
                userSubscribed = user.isSubscribed();
            }
        }

        if (dirtyFlagsUser != 0) {
            TextViewBindingAdapter.setText(this.subscribedText, userSubscribed);
            TextViewBindingAdapter.setText(this.nameText, userName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private UserBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
        );
        // Tags are cleared only on the root and on the two text views that executeBindings writes
        // to.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.subscribedText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
