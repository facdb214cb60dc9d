/*
 * Supplies a RecyclerView with a fixed list of editor tools and reports each tap as a ToolType.
 * The constructor fills the list once and picks one of two tool sets by its flag.
 * onCreateViewHolder inflates each row, and onBindViewHolder writes the item's name and icon into
 * it. The holder's click listener looks up the tapped row by its layout position and hands that
 * item's type to the listener given at construction. Nothing changes the list after the
 * constructor, so each position keeps the same item for the adapter's whole life.
 */
package tools.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.rd.allwishes.greetingmaker.R;

public final class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ToolViewHolder> {

    /**
     * Called on every row tap and not null-checked, so a null listener throws on the first tap.
     */
    private final OnToolSelectedListener mOnItemSelected;
    private final List<ToolItem> mToolList;
    /**
     * Read only inside the constructor, to choose the tool set.
     */
    private final boolean showAllModes;

    public interface OnToolSelectedListener {
        void onToolSelected(ToolType toolType);
    }

    /**
     * Immutable row model holding the display label, the drawable resource id and the ToolType
     * passed back on a tap.
     */
    public static final class ToolItem {

        private final int mToolIcon;
        private final String mToolName;
        private final ToolType mToolType;

        public ToolItem(String tool, int icon, ToolType type) {
            mToolName = tool;
            mToolIcon = icon;
            mToolType = type;
        }

        public final int getIconRes() {
            return mToolIcon;
        }

        public final String getName() {
            return mToolName;
        }

        public final ToolType getType() {
            return mToolType;
        }
    }

    public ToolAdapter(OnToolSelectedListener onItemSelected, boolean allowFullModes) {
        mToolList = new ArrayList<>();
        this.showAllModes = allowFullModes;
        mOnItemSelected = onItemSelected;
        // True gives seven tools, from Text to Emoji; false gives four, and Filter appears only in
        // this reduced set. The list order is the row order.
        if (showAllModes) {
            mToolList.add(new ToolItem("Text", R.drawable.tool_text, ToolType.TEXT));
            mToolList.add(new ToolItem("Gallery", R.drawable.tool_gallery, ToolType.GALLERY));
            mToolList.add(new ToolItem("Camera", R.drawable.tool_camera, ToolType.CAMERA));
            mToolList.add(new ToolItem("Brush", R.drawable.tool_brush, ToolType.BRUSH));
            mToolList.add(new ToolItem("Eraser", R.drawable.tool_eraser, ToolType.ERASER));
            mToolList.add(new ToolItem("Quotes", R.drawable.tool_quotes, ToolType.QUOTE));
            mToolList.add(new ToolItem("Emoji", R.drawable.tool_smiley, ToolType.EMOJI));
        } else {
            mToolList.add(new ToolItem("Brush", R.drawable.tool_brush, ToolType.BRUSH));
            mToolList.add(new ToolItem("Eraser", R.drawable.tool_eraser, ToolType.ERASER));
            mToolList.add(new ToolItem("Filter", R.drawable.tool_filters, ToolType.FILTER));
            mToolList.add(new ToolItem("Emoji", R.drawable.tool_smiley, ToolType.EMOJI));
        }
    }

    @Override
    public void onBindViewHolder(ToolViewHolder viewHolder, int position) {
        ToolItem item = mToolList.get(position);
        viewHolder.getLabel().setText(item.getName());
        viewHolder.getIcon().setImageResource(item.getIconRes());
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holderview_tool, parent, false);
        return new ToolViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mToolList.size();
    }

    public final class ToolViewHolder extends RecyclerView.ViewHolder {

        // UI
        private ImageView icon;
        private TextView label;

        public ToolViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.imgToolIcon);
            label = view.findViewById(R.id.txtTool);

            // Reads the position when the tap happens rather than when the holder is created,
            // because a holder is rebound to other rows while scrolling.
            view.setOnClickListener(clickedView ->
                    mOnItemSelected.onToolSelected(mToolList.get(getLayoutPosition()).getType()));
        }

        public final ImageView getIcon() {
            return icon;
        }

        public final TextView getLabel() {
            return label;
        }
    }
}
