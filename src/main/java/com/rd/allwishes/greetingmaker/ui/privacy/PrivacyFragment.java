/*
 * Shows privacy text from PrivacyViewModel in a WebView. onCreateView inflates the layout and
 * keeps its binding. onActivityCreated then gets a view model scoped to this fragment, subscribes
 * to its content LiveData and asks it to fetch the privacy text. Each CMSResponse that arrives
 * goes to showContent, which writes the first item's HTML into the binding's WebView, so the
 * binding must exist before any response arrives.
 */
package com.rd.allwishes.greetingmaker.ui.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.elvizo.apis.models.cms.CMSContent;
import com.elvizo.apis.models.cms.CMSResponse;

import app.databinding.WebViewBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import privacymodel.PrivacyViewModel;

import com.rd.allwishes.greetingmaker.R;

public final class PrivacyFragment extends Fragment {
    private PrivacyViewModel privacyViewModel;
    private WebViewBinding toolsBinding;

    /**
     * Renders only the first content item. A null content list or null HTML throws
     * NullPointerException, and an empty list throws IndexOutOfBoundsException from get(0).
     */
    private static final void showContent(PrivacyFragment fragment, CMSResponse response) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        WebViewBinding binding = fragment.toolsBinding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolsBinding");
            binding = null;
        }
        WebView webView = binding.webView;
        List contents = response.getContent();
        Intrinsics.checkNotNull(contents);
        String html = ((CMSContent)contents.get(0)).getContent();
        Intrinsics.checkNotNull(html);
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Called by the LiveData observer registered in onActivityCreated; it only forwards to
     * showContent.
     */
    public static void onContentChanged(PrivacyFragment fragment, CMSResponse response) {
        PrivacyFragment.showContent(fragment, response);
    }

    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.tools_layout, container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, R.layo…_tools, container, false)");
        this.toolsBinding = (WebViewBinding)viewDataBinding;
        if(viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolsBinding");
            viewDataBinding = null;
        }
        View root = ((WebViewBinding)viewDataBinding).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "toolsBinding.root");
        return root;
    }

    @Override  // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProvider(this) scopes the model to this fragment, so it survives configuration
        // changes and is a separate instance from the one TermsFragment gets.
        PrivacyViewModel model = new ViewModelProvider(this).get(PrivacyViewModel.class);
        this.privacyViewModel = model;
        PrivacyViewModel fetchingModel = null;
        if(model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyViewModel");
            model = null;
        }
        LiveData liveData = model.getContent();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so no
        // response is written into a WebView that no longer exists.
        liveData.observe(owner, response -> PrivacyFragment.onContentChanged(this, (CMSResponse)response));
        PrivacyViewModel current = this.privacyViewModel;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyViewModel");
        }
        else {
            fetchingModel = current;
        }
        // Runs after the observer is registered; the result comes back through the LiveData, not
        // as a return value.
        fetchingModel.fetchPrivacy();
    }
}
