package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.allwishes.greetingmaker.R;

import ja.burhanrashid52.photoeditor.PhotoFrameEditorView;

/**
 * Binding of activity_image_edit, the card editor (ImageEditActivity): its buttons, canvas, tool
 * and sticker rows and the quotes sheet, found by id. The layout binds no variables.
 */
public class ActivityImageEditBinding extends ViewDataBinding {
    @NonNull public final TextView imgSave;
    @NonNull public final TextView imgClose;
    @NonNull public final TextView imgShare;
    @NonNull public final TextView imgUndo;
    @NonNull public final TextView imgRedo;
    @NonNull public final TextView imgCamera;
    @NonNull public final TextView imgGallery;
    @NonNull public final PhotoFrameEditorView photoEditorView;
    @NonNull public final RecyclerView rvTools;
    @NonNull public final RecyclerView rvStickers;
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final QuotesLayout quotesLayout;

    public ActivityImageEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        imgSave = root.findViewById(R.id.SAVE);
        imgClose = root.findViewById(R.id.BACK);
        imgShare = root.findViewById(R.id.SHARE);
        imgUndo = root.findViewById(R.id.UNDO);
        imgRedo = root.findViewById(R.id.REDO);
        imgCamera = root.findViewById(R.id.CAMERA);
        imgGallery = root.findViewById(R.id.GALLERY);
        photoEditorView = root.findViewById(R.id.photoEditorView);
        rvTools = root.findViewById(R.id.rvTools);
        rvStickers = root.findViewById(R.id.rvStickers);
        rootLayout = root.findViewById(R.id.rootLayout);
        quotesLayout = new QuotesLayout(root.findViewById(R.id.bottomSheet), root.findViewById(R.id.rvQuotes));
    }

    /** The quotes bottom sheet and its list. */
    public static final class QuotesLayout {
        @NonNull public final View bottomSheet;
        @NonNull public final RecyclerView rvQuotes;

        QuotesLayout(View bottomSheet, RecyclerView rvQuotes) {
            this.bottomSheet = bottomSheet;
            this.rvQuotes = rvQuotes;
        }
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
