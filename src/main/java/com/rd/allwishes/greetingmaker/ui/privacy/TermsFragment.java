/*
 * Shows terms text in a WebView, using the same PrivacyViewModel class as the privacy screen but a
 * separate instance. onCreateView inflates the layout and stores its binding. onActivityCreated
 * obtains the view model, observes its content LiveData and starts fetchTerms. Each CMSResponse is
 * then routed through onContentChanged to showContent, which loads the first item's HTML into the
 * WebView held by that binding.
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

public final class TermsFragment extends Fragment {
    private PrivacyViewModel privacyViewModel;
    private WebViewBinding toolsBinding;

    /**
     * Displays only the first content item. A null list or null HTML throws NullPointerException,
     * and an empty list makes get(0) throw IndexOutOfBoundsException.
     */
    private static final void showContent(TermsFragment fragment, CMSResponse response) {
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
     * Target of the LiveData observer below; it only forwards to showContent.
     */
    public static void onContentChanged(TermsFragment fragment, CMSResponse response) {
        TermsFragment.showContent(fragment, response);
    }

    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the fragment manager attaches the returned root to the container.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.tools_layout, container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, R.layo…_tools, container, false)");
        this.toolsBinding = (WebViewBinding)viewDataBinding;
        if(viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolsBinding");
            viewDataBinding = null;
        }
        return ((WebViewBinding)viewDataBinding).getRoot();
    }

    @Override  // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The provider is keyed to this fragment, so the model outlives configuration changes and
        // is not shared with PrivacyFragment.
        PrivacyViewModel model = new ViewModelProvider(this).get(PrivacyViewModel.class);
        this.privacyViewModel = model;
        PrivacyViewModel fetchingModel = null;
        if(model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyViewModel");
            model = null;
        }
        LiveData liveData = model.getContent();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // The view lifecycle owner ends delivery when the view is destroyed, which keeps responses
        // away from a WebView that is gone.
        liveData.observe(owner, response -> TermsFragment.onContentChanged(this, (CMSResponse)response));
        PrivacyViewModel current = this.privacyViewModel;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyViewModel");
        }
        else {
            fetchingModel = current;
        }
        // Starts the terms request once the observer is in place; the result arrives through the
        // LiveData.
        fetchingModel.fetchTerms();
    }
}
