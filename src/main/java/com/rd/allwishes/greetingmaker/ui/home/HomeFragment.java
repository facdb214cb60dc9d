/*
 * Shows a two-column grid that puts one upcoming-content entry ahead of paged category entries,
 * and routes taps, search results and menu actions through navigation. Observers on HomeViewModel
 * LiveData merge their responses into the shared items list, and each change submits a fresh copy
 * of that list to the adapter. upcomingCount and currentPage keep a repeated or older response
 * from being added twice. onViewCreated wires the observers, starts the fetches and loads the page
 * held in page, and onLoadMore asks for each later page. An activity-scoped LoginViewModel sets
 * isPremium, which picks where the login menu item leads.
 */
package com.rd.allwishes.greetingmaker.ui.home;

import app.ui.common.GridSpacingDecoration;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvizo.apis.models.CategoryContent;
import com.elvizo.apis.models.Content;
import com.elvizo.apis.models.SingleCategory;
import com.elvizo.apis.models.upcoming.UpcomingContent;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rd.allwishes.greetingmaker.AndroidUtilities;
import com.rd.allwishes.greetingmaker.R;
import com.rd.allwishes.greetingmaker.ui.share.SearchActivity;

import app.databinding.RecyclerListBinding;

import app.feed.CategoriesAdapter;
import app.feed.CategoryClickListener;

import app.error.BaseViewModel;
import app.error.WishBaseFragment;

import app.home.HomeViewModel;

import app.login.LoginViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class HomeFragment extends WishBaseFragment {
	public static final String TAG = "HomeFragment";

	public RecyclerListBinding binding;
	private HomeViewModel homeViewModel;
	/**
	 * Built with the activity's store, extras and factory, so this LoginViewModel is the
	 * activity's instance and not one owned by this fragment; it is created on the first
	 * getValue().
	 */
	private final Lazy<LoginViewModel> loginViewModel = FragmentViewModelLazyKt.createViewModelLazy(
			this,
			Reflection.getOrCreateKotlinClass(LoginViewModel.class),
			new ActivityViewModelStore(this),
			new CreationExtrasProvider(null, this),
			new DefaultFactoryProvider(this));
	/**
	 * Kept outside the view lifecycle, so it and items outlive a destroyed and recreated view.
	 */
	private final CategoriesAdapter categoriesAdapter = new CategoriesAdapter();
	/**
	 * Index 0 holds the upcoming response once one has been added, and category entries follow in
	 * page order.
	 */
	private final List<Object> items = new ArrayList<>();
	/**
	 * -1 means no upcoming response is in items yet; otherwise it is the size of the list held at
	 * index 0.
	 */
	private int upcomingCount = -1;
	/**
	 * Last page requested; onLoadMore raises it and the error-retry reloads it.
	 */
	private int page = 1;
	/**
	 * Highest category page merged into items; -1 before any page, so page 1 (1 > -1) is accepted.
	 */
	private int currentPage = -1;
	/**
	 * Tags the search launch so onActivityResult can recognise its result.
	 */
	private final int searchRequestCode = 1200;
	/**
	 * Read on demand by the spacing decoration's lambda, so it sees updates made after the
	 * decoration is added.
	 */
	private int upcomingTotal;
	private boolean isPremium;

	/**
	 * Returns without showing anything if any text is null or the fragment is detached, so a
	 * partly filled config never shows a half-empty dialog.
	 */
	private void showMessageDialog(String title, String message, String buttonText, String buttonLink) {
		if (title == null || message == null || buttonText == null || buttonLink == null) return;
		if (getActivity() == null) return;
		new MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Confirm)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(buttonText, (dialog, which) -> {
					if (dialog != null) {
						dialog.dismiss();
					}
					// The button link is opened as an ACTION_VIEW intent after the dialog is
					// dismissed.
					Intent openLink = new Intent(Intent.ACTION_VIEW);
					openLink.setData(Uri.parse(buttonLink));
					startActivity(openLink);
				}).create().show();
	}

	/**
	 * Null until onViewCreated assigns it.
	 */
	@Override
	public BaseViewModel getViewModel() {
		return homeViewModel;
	}

	@Override
	public RecyclerView getRecyclerView() {
		return binding.recyclerView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
		// fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_main, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
		// Two spans per row: the span lookup below returns 2 for full-width view types and 1 for
		// the rest, which share a row.
		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				int viewType = categoriesAdapter.getItemViewType(position);
				// view types 1, 2 and 4 take the full row
				return viewType != 0 && (viewType == 1 || viewType == 2 || viewType == 4) ? 2 : 1;
			}
		});
		binding.recyclerView.setLayoutManager(layoutManager);
		// 8dp of spacing, converted to pixels, between grid cells.
		int spacing = AndroidUtilities.utils.dpToPx(8.0F);
		binding.recyclerView.addItemDecoration(new GridSpacingDecoration(2, spacing, true, () -> upcomingTotal));
		binding.recyclerView.setAdapter(categoriesAdapter);
		categoriesAdapter.setListener(new CategoryClickListener() {
			@Override
			public void onUpcomingClick(UpcomingContent upcomingContent) {
				// Navigation happens only when home is the current destination, so a tap that
				// arrives after another destination has opened runs no action.
				NavDirections action = NavHomeDirections.Companion.HomeToSelection(
						upcomingContent.getId(), upcomingContent.getOld_cat_id(), upcomingContent.getName(), upcomingContent.getCatImg()
				);
				View view = getView();
				boolean onHome = false;
				if (view != null) {
					NavDestination destination = Navigation.findNavController(view).getCurrentDestination();
					onHome = destination != null && destination.getId() == R.id.nav_home;
				}
				if (onHome) {
					View currentView = getView();
					if (currentView != null) {
						Navigation.findNavController(currentView).navigate(action);
					}
				}
			}

			@Override
			public void onCategoryClick(SingleCategory singleCategory) {
				NavDirections action = NavHomeDirections.Companion.HomeToSelection(
						singleCategory.getId(), singleCategory.getOld_cat_id(), singleCategory.getName(), singleCategory.getImage()
				);
				View view = getView();
				boolean onHome = false;
				if (view != null) {
					NavDestination destination = Navigation.findNavController(view).getCurrentDestination();
					onHome = destination != null && destination.getId() == R.id.nav_home;
				}
				if (onHome) {
					View currentView = getView();
					if (currentView != null) {
						Navigation.findNavController(currentView).navigate(action);
					}
				}
			}
		});
		return binding.getRoot();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.home_search) {
			// The chosen category comes back through onActivityResult under this request code.
			startActivityForResult(new Intent(getContext(), SearchActivity.class), searchRequestCode);
			return true;
		}
		if (item.getItemId() == R.id.btn_login) {
			View view = getView();
			boolean onHome = false;
			if (view != null) {
				NavDestination destination = Navigation.findNavController(view).getCurrentDestination();
				onHome = destination != null && destination.getId() == R.id.nav_home;
			}
			if (onHome) {
				// A premium user goes by HomeAction and anyone else by BackAction. isPremium is
				// set from the login result and is cleared by a logout result.
				if (isPremium) {
					NavDirections action = NavHomeDirections.Companion.HomeAction();
					View currentView = getView();
					if (currentView != null) {
						Navigation.findNavController(currentView).navigate(action);
					}
				} else {
					NavDirections action = NavHomeDirections.Companion.BackAction();
					View currentView = getView();
					if (currentView != null) {
						Navigation.findNavController(currentView).navigate(action);
					}
				}
			}
		}
		// The login branch returns whatever super returns, not true.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		Log.d(TAG, "prepared option menu called " + isPremium);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Scoped to this fragment, so a recreated view gets the same HomeViewModel and its
		// LiveData hands the last value to the new observers.
		homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
		binding.setItem(homeViewModel);
		homeViewModel.getProStatus().observe(getViewLifecycleOwner(), isLoading -> {
			Log.d(TAG, "let's show progress ? " + isLoading + "  and " + page);
			int visibility;
			// true shows the progress bar and false hides it; a null value throws.
			if (Boolean.TRUE.equals(isLoading)) {
				visibility = View.VISIBLE;
			} else if (Boolean.FALSE.equals(isLoading)) {
				visibility = View.GONE;
			} else {
				throw new NoWhenBranchMatchedException();
			}
			binding.progressBar.setVisibility(visibility);
		});
		homeViewModel.getDownloadState().observe(getViewLifecycleOwner(), error -> {
			if (error != null) {
				showErrorDialog(error.getMessage());
			}
		});

		homeViewModel.getConfigLiveData().observe(getViewLifecycleOwner(), response -> {
			Log.d(TAG, "we got config " + response);
			Content content = response.getContent();
			// Banner ads are on only when showBannerAds is exactly "1"; a null content turns them
			// off.
			boolean showAds = content != null && "1".equals(content.getShowBannerAds());
			AndroidUtilities.utils.setContent(content);
			homeViewModel.setBannerVisible(showAds);
			// 1176 is the version code of this build
			Log.d(TAG, "we got current version " + 1176);
			// Example: showMessage "1" with appVersion "1180" shows the dialog, and appVersion
			// "1176" does not.
			if (content != null && "1".equals(content.getShowMessage())
					&& !String.valueOf(1176).equals(content.getAppVersion())) {
				showMessageDialog(
						content.getMessageTitle(),
						content.getMessageText(),
						content.getMessageButtonText(),
						content.getMessageButtonLink()
				);
			}
		});
		homeViewModel.getUpcomingLiveData().observe(getViewLifecycleOwner(), response -> {
			List<UpcomingContent> content = response.getContent();
			Log.d(TAG, "we got upcoming data " + (content != null ? content.size() : null));
			Integer status = response.getStatus();
			if (status != null && status == 1) {
				List<UpcomingContent> upcoming = response.getContent();
				// Example: the first list of 5 goes in at index 0 and upcomingCount becomes 5. A
				// later list of 5 counts as the same and is skipped, while a list of 7 replaces
				// the entry at index 0. A null list is never added.
				boolean sizeSame = upcoming != null && upcoming.size() == upcomingCount;
				if (!sizeSame && upcoming != null) {
					// The response is inserted at the front, in place of the entry an earlier list
					// left there.
					if (upcomingCount != -1) items.remove(0);
					items.add(0, response);
					Log.d(TAG, "we added the upcoming and not total size is : " + items.size());
					// Each submission is a new copy, so later changes to items do not alter the
					// list the adapter already holds.
					categoriesAdapter.submitList((List) new ArrayList<>(items));
					upcomingCount = upcoming.size();
					upcomingTotal = upcoming.size();
				}
			}
		});
		homeViewModel.getCategoriesLiveData().observe(getViewLifecycleOwner(), response -> {
			CategoryContent content = response.getContent();
			// A response for the page already merged, such as the value the LiveData hands back to
			// a recreated view, is skipped here so the same page is not added twice.
			boolean shouldContinue = content != null && content.getCurrentPage() != null
					&& currentPage == content.getCurrentPage();
			if (!shouldContinue) {
				Integer responsePage = content != null ? content.getCurrentPage() : null;
				// Only a higher page is merged. A lower or null page falls through to the log
				// below. Example: with currentPage 2, page 3 is merged, and page 2 or 1 is not.
				if (responsePage != null && currentPage < responsePage) {
					currentPage = content.getCurrentPage();
					Log.d(TAG, "we got current Page : " + content.getCurrentPage() + ":and " + currentPage);
					if (currentPage == 1) {
						List<SingleCategory> data = content.getData();
						SingleCategory first = data != null && !data.isEmpty() ? data.get(0) : null;
						// An id of -1 marks the header, so a page-1 list that already starts with
						// it does not get a second one.
						boolean head = first != null && first.getId() != null && first.getId() == -1;
						// the first page starts with an "All Categories" header item
						if (!head && data != null) {
							SingleCategory header = new SingleCategory();
							header.setShowHeader(true);
							header.setId(-1);
							header.setName("All Categories");
							// The header is put into the response's own list, so that list now
							// starts with it too.
							data.add(0, header);
						}
						Log.d(TAG, "we got data : " + content.getData());
					}
					List<SingleCategory> loaded = content.getData();
					if (loaded != null) {
						items.addAll(loaded);
					}
					Log.d(TAG, " we got all categories " + items);
					categoriesAdapter.submitList((List) new ArrayList<>(items));

					// Called only after a page is merged, so a skipped response leaves the loading
					// state as it was.
					setLoading(false);
					// Scroll paging stops once the current page equals the last page.
					if (Objects.equals(content.getCurrentPage(), content.getLastPage())) {
						setScrollEnabled(false);
					}
					return;
				}
			}
			// Reached for a repeated page, a lower page, or a response with no content or page
			// number.
			Log.d(TAG, "we got condition wrong with " + currentPage + " and "
					+ (content != null ? content.getCurrentPage() : null));
		});
		getLoginViewModel().getLoginResultLive().observe(getViewLifecycleOwner(), result -> {
			Log.d(TAG, "we got login Result in " + result);
			// A null status leaves isPremium as it was; only status 1 makes the user premium.
			if (result.getStatus() == null) return;
			Integer status = result.getStatus();
			isPremium = status != null && status == 1;
			// Rebuilding the menu runs onPrepareOptionsMenu again with the new isPremium.
			requireActivity().invalidateOptionsMenu();
		});
		observeVisibility();
		// The requests start only after all observers are attached, and the login session is
		// restored before the premium check.
		homeViewModel.fetchUpcoming();
		homeViewModel.fetchConfig();
		getLoginViewModel().restoreSession(requireContext());
		getLoginViewModel().checkPremiumStatus(requireContext(), true);
		// Loads the first category page. Later pages come from onLoadMore, which waits while a
		// page not yet shown loads: a later page that answered first would make it look old.
		if (currentPage < page) setLoading(true);
		// On a recreated view page may be above 1, so this reloads the last requested page; the
		// observer drops it if currentPage already equals it.
		homeViewModel.loadCategories(page);
		initScrollListener(true);
		// A result under "key_logout" carries either a logout request or an is_premium request.
		// The logout key is checked first and wins if both are present.
		FragmentKt.setFragmentResultListener(this, "key_logout", (requestKey, bundle) -> {
			Log.d(TAG, "we got fragment result " + requestKey + " and " + TextUtils.join(",", bundle.keySet()));
			if ("key_logout".equals(requestKey) && bundle.containsKey("key_logout")) {
				boolean logoutRequested = bundle.getBoolean("key_logout");
				Log.d(TAG, "@248 Logout " + logoutRequested);
				// The logout runs whenever the key is present, whatever its boolean value is.
				getLoginViewModel().logout(requireContext());
				isPremium = false;
				requireActivity().invalidateOptionsMenu();
			} else if ("key_logout".equals(requestKey) && bundle.containsKey("is_premium")) {
				Log.d(TAG, "@266 request for premium");
				// Only a true value triggers a new premium check.
				boolean logoutRequested = bundle.getBoolean("is_premium");
				if (logoutRequested) {
					getLoginViewModel().checkPremiumStatus(requireContext(), true);
				}
			}
			return Unit.INSTANCE;
		});
	}

	private void showErrorDialog(String message) {
		showNoInternetDialog(message, () -> {
			// The retry reloads the last requested page, not the next one.
			homeViewModel.loadCategories(page);
			return Unit.INSTANCE;
		});
	}

	@Override
	protected void onLoadMore() {
		// page is raised before the request, so page 1 is followed by page 2. The observer still
		// merges a page only if it is higher than currentPage.
		page++;
		homeViewModel.loadCategories(page);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == searchRequestCode) {
			if (resultCode == Activity.RESULT_OK) {
				// getIntExtra gives -1 when "id" is missing, so id is null only when there is no
				// intent at all.
				Integer id = data != null ? data.getIntExtra("id", -1) : null;
				String oldCatId = data != null ? data.getStringExtra("old_cat_id") : null;
				String name = data != null ? data.getStringExtra("name") : null;
				String image = data != null ? data.getStringExtra("image") : null;
				// All four values are needed to build the selection action; if any is missing,
				// only the log runs.
				if (id != null && name != null && oldCatId != null && image != null) {
					View view = getView();
					boolean onHome = false;
					if (view != null) {
						NavDestination destination = Navigation.findNavController(view).getCurrentDestination();
						onHome = destination != null && destination.getId() == R.id.nav_home;
					}
					if (onHome) {
						NavDirections action = NavHomeDirections.Companion.HomeToSelection(id, oldCatId, name, image);
						View currentView = getView();
						if (currentView != null) {
							Navigation.findNavController(currentView).navigate(action);
						}
					}
				} else {
					Log.d(TAG, " we got " + id + ", " + oldCatId + ", " + name + ", " + image);
				}
			}
		}
		// Called for every request code, including the search result handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	private LoginViewModel getLoginViewModel() {
		// The first call builds the ViewModel, so it must run while the fragment is attached to an
		// activity.
		return loginViewModel.getValue();
	}

	public final CategoriesAdapter getCategoriesAdapter() {
		return categoriesAdapter;
	}

	/**
	 * Returns the live list itself; changing it does not reach the adapter until the next
	 * submitList.
	 */
	public final List<Object> getItems() {
		return items;
	}

	public final int getPage() {
		return page;
	}

	public final int getUpcomingCount() {
		return upcomingCount;
	}

	public final int getCurrentPage() {
		return currentPage;
	}

	public final int getUpcomingTotal() {
		return upcomingTotal;
	}

	/**
	 * These setters change the values that the observers' duplicate checks compare against, but
	 * they do not resubmit or reload anything.
	 */
	public final void setUpcomingCount(int upcomingCount) {
		this.upcomingCount = upcomingCount;
	}

	public final void setPremium(boolean isPremium) {
		this.isPremium = isPremium;
	}

	public final void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public final void setUpcomingTotal(int upcomingTotal) {
		this.upcomingTotal = upcomingTotal;
	}

	public final void setBinding(RecyclerListBinding binding) {
		this.binding = binding;
	}

	public final RecyclerListBinding getBinding() {
		return binding;
	}
}
