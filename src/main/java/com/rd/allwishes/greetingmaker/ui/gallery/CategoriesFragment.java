/*
 * Shows a two-column grid of categories and refreshes it whenever the view model publishes a
 * category response. onCreateView inflates the layout, stores the binding and attaches the grid
 * layout, spacing decoration, adapter and click listener to the list. onActivityCreated needs that
 * binding and the view lifecycle already in place: it fetches the view model, subscribes to its
 * categories LiveData, calls observeVisibility and starts loadCategories with categoryType. Each
 * response replaces the shared categories list, and a copy of that list goes to the adapter.
 * getRecyclerView and getViewModel expose the list and the view model to the base class.
 */
package com.rd.allwishes.greetingmaker.ui.gallery;

import app.databinding.CategoryBinding;
import app.error.BaseViewModel;
import app.error.WishBaseFragment;
import app.feed.CategoriesAdapter;
import app.feed.CategoryClickListener;
import app.ui.common.GridSpacingDecoration;
import com.rd.allwishes.greetingmaker.AndroidUtilities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvizo.apis.models.CategoryContent;
import com.elvizo.apis.models.CategoryResponse;
import com.elvizo.apis.models.SingleCategory;
import com.elvizo.apis.models.upcoming.UpcomingContent;

import kotlin.NotImplementedError;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import com.rd.allwishes.greetingmaker.R;

import viewmodels.CategoriesViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class CategoriesFragment extends WishBaseFragment {
    private CategoriesViewModel categoriesViewModel;
    /**
     * Lives as long as the fragment object rather than its view, so the same adapter is attached
     * again if onCreateView runs for a recreated view.
     */
    private CategoriesAdapter categoryAdapter = new CategoriesAdapter();
    private CategoryBinding categoryBinding;
    /**
     * Holds the latest category data; the observer rewrites it in place and hands the adapter a
     * copy.
     */
    private List<SingleCategory> categories = new ArrayList<>();
    private final String TAG = "CategoriesFragment";
    /**
     * Passed to loadCategories in onActivityCreated and never changed in this class.
     */
    private int categoryType = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_categories, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo\u2026gories, container, false)");

        categoryBinding = (CategoryBinding) binding;
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
        // Items of view type 1 take the whole row, all others half of it
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = getCategoryAdapter().getItemViewType(position);
                return itemViewType == 0 ? 1 : (itemViewType == 1 ? 2 : 1);
            }
        });

        CategoryBinding layoutBinding = categoryBinding;
        // throwUninitializedPropertyAccessException throws, so reading categoryBinding before it
        // is assigned fails with that exception rather than a null dereference.
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryBinding");
            layoutBinding = null;
        }
        layoutBinding.rvCategory.setLayoutManager(layoutManager);
        int spacing = AndroidUtilities.utils.dpToPx(8.0F);
        CategoryBinding decorationBinding = categoryBinding;
        if (decorationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryBinding");
            decorationBinding = null;
        }
        decorationBinding.rvCategory.addItemDecoration(new GridSpacingDecoration
                (2, spacing, true, null));
        CategoryBinding adapterBinding = categoryBinding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryBinding");
            adapterBinding = null;
        }
        adapterBinding.rvCategory.setAdapter(categoryAdapter);
        categoryAdapter.setListener(new CategoryClickListener() {

            @Override
            public void onUpcomingClick(UpcomingContent upcomingContent) {
                Intrinsics.checkNotNullParameter(upcomingContent, "upcomingContent");
                throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
            }

            @Override
            public void onCategoryClick(SingleCategory singleCategory) {
                // Forwards the click to the interface's default implementation in
                // CategoryClickListener.DefaultImpls.
                CategoryClickListener.DefaultImpls.onCategoryClick(this, singleCategory);
            }
        });
        CategoryBinding rootBinding = categoryBinding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryBinding");
            rootBinding = null;
        }

        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "categoryBinding.root");
        return root;
    }

    @Override
    public  void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // ViewModelProvider(this) scopes the view model to this fragment's ViewModelStore, so
        // repeated lookups for the same fragment return the same instance.
        categoriesViewModel = new ViewModelProvider(this).get(CategoriesViewModel.class);

        CategoriesViewModel viewModel = categoriesViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoriesViewModel");
            viewModel = null;
        }
        LiveData categoriesLiveData = viewModel.getCategoriesLiveData();
        // Observation is tied to the view lifecycle, so updates stop when the view is destroyed,
        // and a recreated view gets a fresh subscription rather than a duplicate one.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        final class CategoriesObserver extends Lambda implements Function1 {
            public final void onResponse(CategoryResponse resource) {
                CategoryContent content = resource.getContent();
                // With no content or no data, the previous categories stay in place and are
                // submitted again unchanged.
                if (content != null) {
                    List<SingleCategory> data = content.getData();
                    if (data != null) {
                        // Each emission replaces the list, so a repeated emission does not add its
                        // items again.
                        getCategories().clear();
                        getCategories().addAll(data);
                    }
                }
                // Submits a new list object rather than the field itself, so the next clear and
                // addAll do not alter a list the adapter already holds.
                getCategoryAdapter().submitList(new ArrayList<>(getCategories()));
                int rows = getCategories().size() / 4;
            }

            CategoriesObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object response) {
                onResponse((CategoryResponse) response);
                return Unit.INSTANCE;
            }
        }

        CategoriesObserver observer = new CategoriesObserver();
        // FunctionObserver adapts the Function1 observer to LiveData's Observer interface.
        categoriesLiveData.observe(viewLifecycleOwner, new
                FunctionObserver(observer));

        observeVisibility();
        CategoriesViewModel loadingViewModel = categoriesViewModel;
        if (loadingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoriesViewModel");
            loadingViewModel = null;
        }
        // Called after the observer is registered, so a response published by this call reaches
        // onResponse.
        loadingViewModel
                .loadCategories(categoryType);
    }

    @Override
    public RecyclerView getRecyclerView() {
        CategoryBinding binding = categoryBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryBinding");
            binding = null;
        }

        // Returns the same RecyclerView that onCreateView configured.
        RecyclerView recyclerView = binding.rvCategory;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "categoryBinding.rvCategory");
        return recyclerView;
    }

    @Override
    public BaseViewModel getViewModel() {
        if (categoriesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoriesViewModel");
            categoriesViewModel = null;
        }

        return categoriesViewModel;
    }

    /**
     * The span lookup and the observer are inner classes and reach the adapter and the list
     * through these getters.
     */
    public final CategoriesAdapter getCategoryAdapter() {
        return categoryAdapter;
    }

    public final List<SingleCategory> getCategories() {
        return categories;
    }
}
