package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rd.allwishes.greetingmaker.R;

/** View binding of fragment_business_frame: the preview, the frame grid and its progress and empty views. */
public final class FragmentBusinessFrameBinding {
    private final View rootView;
    public final ImageView imgPreview;
    public final RecyclerView rvBusinessFrame;
    public final ProgressBar progressBar;
    public final ProgressBar loadMoreProgress;
    public final TextView emptyView;

    private FragmentBusinessFrameBinding(View rootView) {
        this.rootView = rootView;
        imgPreview = rootView.findViewById(R.id.imgPreview);
        rvBusinessFrame = rootView.findViewById(R.id.rvBusinessFrame);
        progressBar = rootView.findViewById(R.id.progressBar);
        loadMoreProgress = rootView.findViewById(R.id.loadMoreProgress);
        emptyView = rootView.findViewById(R.id.emptyView);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentBusinessFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_business_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBusinessFrameBinding(root);
    }
}
