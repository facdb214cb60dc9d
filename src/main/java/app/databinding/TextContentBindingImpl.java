/*
 * Binds a TextContent and an item position to the text-content layout. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings then snapshots the bits and
 * updates only what changed: the container background from the position and the body text from the
 * content's HTML body. The constructor maps nine slots, clears the tags of the root card,
 * container and body text, registers itself on the root view and invalidates so the first pass
 * binds both values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.common.ImageBindingAdapters;

import com.elvizo.apis.models.custom.text.TextContent;
import com.google.android.material.card.MaterialCardView;

import com.rd.allwishes.greetingmaker.R;

public class TextContentBindingImpl extends TextContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.imageStart, 4);
        sViewsWithIds.put(R.id.imageCover, 5);
        sViewsWithIds.put(R.id.imageEnd, 6);
        sViewsWithIds.put(R.id.imageBackground, 7);
        sViewsWithIds.put(R.id.imageIcon, 8);
    }

    /**
     * Bits: 0x1 for position, 0x2 for content, 0x4 for invalidate all.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 of the mapped array, which is the root view of the layout.
     */
    private final MaterialCardView card;

    public TextContentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setContent(TextContent content) {
        this.mContent = content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        TextContent content = mContent;

        // Each mask includes the invalidate bit 0x4. Example: after only setContent the flags are
        // 0x2. Then 0x5 & 0x2 is 0, so the background is left alone, while 0x6 & 0x2 is nonzero,
        // so the body is rebound.
        long dirtyFlagsPosition = (0x5L) & dirtyFlags;
        long dirtyFlagsContent = (0x6L) & dirtyFlags;
        String contentBody = null;

        if (dirtyFlagsContent != 0) {
            // A null content still reaches setHtmlText, as a null body.
            if (content != null) {
                contentBody = content.getBody();
            }
        }

        // position
        if (dirtyFlagsPosition != 0) {
            ImageBindingAdapters.setBackground(this.container, position);
        }

        if (dirtyFlagsContent != 0) {
            ImageBindingAdapters.setHtmlText(this.bodyText, contentBody);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private TextContentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (TextView) bindings[2]
                , (ImageView) bindings[5]
                , (View) bindings[3]
        );
        // container and bodyText come from slots 1 and 2, which sViewsWithIds does not list, so
        // their layout tags are cleared here after mapping.
        this.container.setTag(null);
        this.bodyText.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
