/*
 * Binds the card grid layout, whose only data-driven view is icon7: executeBindings passes the
 * current title to ImageBindingAdapters.setBitmapImage. The static table gives each id a slot in
 * the array that mapBindings fills from the root, and the private constructor casts those slots
 * into the base-class fields. setTitle and invalidateAll set bits in mDirtyFlags under the object
 * lock and request a rebind, while executeBindings takes and clears the bits in one locked step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.ui.common.ImageBindingAdapters;
import com.rd.allwishes.greetingmaker.R;

public class CardGridScreenBindingImpl extends CardGridScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a new title and 0x2 a full refresh; starting at -1 sets every bit, so
     * hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;

        // Slots 2 to 21 come from ids; slot 0 is the root, and slot 1 (icon7) has no entry here,
        // so it is found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardContainer, 2);
        sViewsWithIds.put(R.id.fourthCard, 3);
        sViewsWithIds.put(R.id.icon6, 4);
        sViewsWithIds.put(R.id.secondCard, 5);
        sViewsWithIds.put(R.id.icon2, 6);
        sViewsWithIds.put(R.id.thirdCard, 7);
        sViewsWithIds.put(R.id.icon5, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.fifthCard, 10);
        sViewsWithIds.put(R.id.icon4, 11);
        sViewsWithIds.put(R.id.sixthCard, 12);
        sViewsWithIds.put(R.id.icon3, 13);
        sViewsWithIds.put(R.id.firstCard, 14);
        sViewsWithIds.put(R.id.icon1, 15);
        sViewsWithIds.put(R.id.guideline3, 16);
        sViewsWithIds.put(R.id.guideline5, 17);
        sViewsWithIds.put(R.id.guideline4, 18);
        sViewsWithIds.put(R.id.cardGridRoot, 19);
        sViewsWithIds.put(R.id.guideline1, 20);
        sViewsWithIds.put(R.id.guideline6, 21);
    }

    public CardGridScreenBindingImpl(DataBindingComponent bindingComponent,
                                     View root) {
        // The array has 22 slots, for the root, icon7 and the twenty id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // The lock is the same one executeBindings uses, so a title set during a pass keeps
            // its bit for the next pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = this.title;

        // Example: after setTitle alone the flags are 0x1, and after the constructor's
        // invalidateAll they are 0x2; either passes this mask, while 0 leaves icon7 untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapters.setBitmapImage(this.icon7, title);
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
            // Assigns rather than ORs, but 0x2 alone still passes the 0x3 check, so the title is
            // re-applied.
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    private CardGridScreenBindingImpl(DataBindingComponent bindingComponent,
                                      View root,
                                      Object[] objects) {
        super(bindingComponent, root, 0, (LinearLayout) objects[19],
                (MaterialCardView) objects[14], (MaterialCardView) objects[5],
                (MaterialCardView) objects[7], (MaterialCardView) objects[3],
                (MaterialCardView) objects[10], (MaterialCardView) objects[12],
                (FrameLayout) objects[2], (Guideline) objects[20], (Guideline) objects[9],
                (Guideline) objects[16], (Guideline) objects[18], (Guideline) objects[17],
                (Guideline) objects[21], (ImageView) objects[15], (ImageView) objects[6],
                (ImageView) objects[13], (ImageView) objects[11], (ImageView) objects[8],
                (ImageView) objects[4], (ImageView) objects[1]);

        // Clears the binding tag that mapBindings used to find icon7.
        this.icon7.setTag(null);
        mboundView0 = (ConstraintLayout) objects[0];
        mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

}
