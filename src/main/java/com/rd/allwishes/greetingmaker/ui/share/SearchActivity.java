/*
 * Lets the user search categories and hands the chosen one back to the activity that started this
 * one. onCreate places a SearchView in the toolbar and sets up a two-column grid. It ends by
 * calling observeHomeViewModel, which obtains the view model and subscribes to its category
 * results and its loading flag. Typing more than one character asks the view model to search, each
 * response replaces the grid contents, and the loading flag toggles a progress bar. Tapping a
 * category finishes with RESULT_OK and that category's fields as extras, while closing the search
 * view finishes with RESULT_CANCELED.
 */
package com.rd.allwishes.greetingmaker.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elvizo.apis.models.CategoryContent;
import com.elvizo.apis.models.CategoryResponse;
import com.elvizo.apis.models.SingleCategory;
import com.elvizo.apis.models.upcoming.UpcomingContent;

import com.rd.allwishes.greetingmaker.AndroidUtilities;

import app.databinding.ToolbarListBinding;

import app.ui.common.GridSpacingDecoration;

import app.error.BaseViewModel;

import app.feed.CategoriesAdapter;
import app.feed.CategoryClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.rd.allwishes.greetingmaker.R;

import app.home.HomeViewModel;

public final class SearchActivity extends AppCompatActivity {
    /**
     * Set once in onCreate; reading it through getSearchBinding before then throws.
     */
    public ToolbarListBinding searchBinding;
    /**
     * Assigned only in observeHomeViewModel at the end of onCreate, so the query listener relies
     * on onCreate having completed before the first text change.
     */
    private HomeViewModel homeViewModel;
    private boolean isLoading;
    private boolean hasMorePages;
    private CategoriesAdapter searchAdapter = new CategoriesAdapter();
    /**
     * Backing list that each response clears and refills; the adapter only ever receives copies of
     * it.
     */
    private List<SingleCategory> searchResults = new ArrayList<>();
    private int currentPage = 1;

    private final void observeHomeViewModel() {
        // ViewModelProvider scoped to this activity returns the same HomeViewModel instance across
        // configuration changes, so a recreated activity reattaches to the existing one.
        HomeViewModel it = new ViewModelProvider(this).get(HomeViewModel.class);
        this.homeViewModel = it;
        it.getCategoryResponse().observe(this, response -> {
            handleCategoryResponse(this, (CategoryResponse) response);
        });
        BaseViewModel baseViewModel = this.homeViewModel;
        baseViewModel.getProStatus().observe(this, loading -> {
            handleLoadingState(this, (Boolean) loading);
        });
    }

    private static final void handleCategoryResponse(SearchActivity activity, CategoryResponse it) {
        List<SingleCategory> data;
        CategoryContent content = it.getContent();
        // A response without content throws here, before any page or list state is changed.
        Objects.requireNonNull(content);
        activity.currentPage = content.getCurrentPage().intValue();
        // Results replace rather than append, so the grid shows only the categories from the
        // latest response.
        activity.searchResults.clear();
        CategoryContent content2 = it.getContent();
        if (content2 != null) {
            List<SingleCategory> categories = content2.getData();
            if (categories != null) {
                activity.searchResults.addAll(categories);
            }
        }
        activity.searchAdapter.submitList(null);
        // A copy is submitted, so clearing searchResults on the next response cannot alter the
        // list the adapter is holding.
        activity.searchAdapter.submitList(new ArrayList<>(activity.searchResults));
        activity.isLoading = false;
        CategoryContent categoryContent2 = it.getContent();
        Integer page = categoryContent2 == null ? null : categoryContent2.getCurrentPage();
        CategoryContent categoryContent3 = it.getContent();
        // The page is compared with the total; for example, currentPage 3 and total 3 set
        // hasMorePages to false.
        if (Objects.equals(page, categoryContent3 == null ? null : categoryContent3.getTotal())) {
            activity.hasMorePages = false;
        }
        CategoryContent categoryContent4 = it.getContent();
        int size;
        if (categoryContent4 != null && (data = categoryContent4.getData()) != null) {
            size = data.size();
        } else {
            size = 0;
        }
        // Any result hides titleText. An empty or missing data list shows it.
        if (size > 0) {
            activity.getSearchBinding().titleText.setVisibility(View.GONE);
            return;
        }
        activity.getSearchBinding().titleText.setVisibility(View.VISIBLE);
    }

    /**
     * True hides titleText and shows loadingBar. False only hides loadingBar and leaves titleText
     * as the last response set it.
     */
    private static final void handleLoadingState(SearchActivity activity, Boolean it) {
        if (it.booleanValue()) {
            activity.getSearchBinding().titleText.setVisibility(View.GONE);
            activity.getSearchBinding().loadingBar.setVisibility(View.VISIBLE);
            return;
        }
        activity.getSearchBinding().loadingBar.setVisibility(View.GONE);
    }

    public final ToolbarListBinding getSearchBinding() {
        ToolbarListBinding toolbarListBinding = this.searchBinding;
        if (toolbarListBinding != null) {
            return toolbarListBinding;
        }
        throw new IllegalStateException("searchBinding has not been initialized");
    }

    public final void setSearchBinding(ToolbarListBinding toolbarListBinding) {
        this.searchBinding = toolbarListBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The inflated binding is cast to ToolbarListBinding, so the binding generated for
        // activity_search must be of that type or the cast throws.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_search);
        setSearchBinding((ToolbarListBinding) contentView);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        SearchView searchView = new SearchView(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setCustomView(searchView);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            // 16 is ActionBar.DISPLAY_SHOW_CUSTOM; setting only this flag shows the custom
            // SearchView and turns off the other display options, such as the title.
            actionBar2.setDisplayOptions(16);
        }
        // The query listener is not attached yet, so clearing the query here triggers no search.
        searchView.setQuery("", true);
        searchView.setFocusable(true);
        // Expanding the view and requesting focus opens the search field ready for typing as soon
        // as the screen appears.
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true keeps SearchView from running its own close handling.
                SearchActivity.this.setResult(RESULT_CANCELED);
                SearchActivity.this.finish();
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String str) {
                // Returning false lets SearchView run its default submit action; searches come
                // only from text changes.
                return false;
            }

            // Starts a search once the query is longer than one character.
            @Override
            public boolean onQueryTextChange(String str) {
                // For example, "a" does nothing and "ab" calls searchCategories; each further
                // keystroke sends another search.
                if (!(str == null || str.length() <= 1)) {
                    SearchActivity.this.homeViewModel.searchCategories(str);
                }
                return false;
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        getSearchBinding().itemList.setLayoutManager(gridLayoutManager);
        // Uses the same column count of 2 as the layout manager, so change both together; the 8dp
        // gap is converted to pixels first.
        getSearchBinding().itemList.addItemDecoration(new GridSpacingDecoration(2, AndroidUtilities.utils.dpToPx(8.0f), true, null));
        getSearchBinding().itemList.setAdapter(this.searchAdapter);
        this.searchAdapter.setListener(new CategoryClickListener() {
            @Override
            public void onCategoryClick(SingleCategory singleCategory) {
                // The activity's own launching intent is reused as the result data, so any extras
                // it was started with are returned along with these four.
                Intent intent = SearchActivity.this.getIntent();
                intent.putExtra("id", singleCategory.getId());
                intent.putExtra("old_cat_id", singleCategory.getOld_cat_id());
                intent.putExtra("name", singleCategory.getName());
                intent.putExtra("image", singleCategory.getImage());
                SearchActivity.this.setResult(RESULT_OK, intent);
                SearchActivity.this.finish();
            }

            @Override
            public void onUpcomingClick(UpcomingContent upcomingContent) {
                // Nothing happens for upcoming content here.
            }
        });
        observeHomeViewModel();
    }
}
