/*
 * View-binding wrapper for a row with an icon and three text lines. inflate always inflates
 * without attaching, adds the row to the parent itself when asked, then hands the view to bind.
 * bind looks up each child by id and either builds the wrapper or throws, naming the first absent
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rd.allwishes.greetingmaker.R;

public final class IconTextRowBinding {
    /**
     * Root of the row; it is the same view that was passed to bind.
     */
    private final ConstraintLayout rootView;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public final TextView detail;

    private IconTextRowBinding(ConstraintLayout rootView,
                               ImageView icon, TextView title,
                               TextView subtitle, TextView detail) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IconTextRowBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        // Passes false so the inflater never attaches; with attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.icon_text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconTextRowBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Labeled block: each break jumps past the return to the error path, with id still holding
        // the id that failed.
        missingId:
        {
            id = R.id.rowIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.rowTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.rowSubtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.rowDetail;
            TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new IconTextRowBinding((ConstraintLayout) rootView, icon, title, subtitle,
                    detail);
        }
        // Example: if rowSubtitle is absent, id is R.id.rowSubtitle here, the message ends with
        // its resource name, and rowDetail is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
