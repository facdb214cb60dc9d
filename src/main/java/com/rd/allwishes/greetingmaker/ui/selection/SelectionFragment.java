/*
 * Shows a grid of six cards for one category and sends the user from each card to a different
 * creation screen. onCreate copies the category arguments into fields, and onCreateView inflates
 * the layout with the image argument as its title. onViewCreated obtains SelectionViewModel, shows
 * or hides three of the cards from flags in its content LiveData, and attaches a click handler to
 * every card. Each handler navigates only while the selection screen is still the current
 * destination, passing the stored category fields to the matching SelectionFragmentDirections
 * action.
 */
package com.rd.allwishes.greetingmaker.ui.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.error.BaseViewModel;
import app.error.WishBaseFragment;

import com.elvizo.apis.models.Content;

import app.databinding.CardGridScreenBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.rd.allwishes.greetingmaker.R;

import selectionmodel.SelectionViewModel;

public final class SelectionFragment extends WishBaseFragment {
    /**
     * Has no members beyond its constructors and holds no state.
     */
    public static final class SelectionFragmentCompanion {
        private SelectionFragmentCompanion() {
        }

        public SelectionFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final SelectionFragmentCompanion companion;
    /**
     * Set in onCreateView and read through getBinding, which throws while it is unset.
     */
    public CardGridScreenBinding binding;
    /**
     * These four category fields stay null until onCreate runs; the click handlers expect them to
     * be set by then.
     */
    private Integer categoryId;
    private String categoryName;
    private String image;
    private String oldCategoryId;
    /**
     * Set in onViewCreated and read through getViewModel, which throws while it is unset.
     */
    public SelectionViewModel viewModel;

    static {
        companion = new SelectionFragmentCompanion(null);
    }

    /**
     * Opens the GIF screen with the string oldCategoryId, the name and the value 0. The third and
     * sixth cards use the same action with 1 and 2.
     */
    private static final void onFifthCardClick(SelectionFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavHostFragment.Companion navHost = NavHostFragment.Companion;
        NavDestination destination = navHost.findNavController(fragment).getCurrentDestination();
        // Because of this check, a second tap that arrives after the first navigation has moved
        // the controller on does nothing, instead of navigating again from the wrong screen.
        if((destination == null ? false : destination.getId() == R.id.selectionDestination)) {
            SelectionFragmentDirections.SelectionFragmentDirectionsFactory directions = SelectionFragmentDirections.Companion;
            String oldCategoryId = fragment.oldCategoryId;
            // Throws NullPointerException if onCreate has not yet stored the arguments.
            Intrinsics.checkNotNull(oldCategoryId);
            String categoryName = fragment.categoryName;
            Intrinsics.checkNotNull(categoryName);
            NavDirections action = directions.actionToGifFragment(oldCategoryId, categoryName, 0);
            navHost.findNavController(fragment).navigate(action);
        }
    }

    /**
     * Opens the frame screen with the numeric categoryId, not oldCategoryId, plus the name and the
     * value 2.
     */
    private static final void onSecondCardClick(SelectionFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavHostFragment.Companion navHost = NavHostFragment.Companion;
        NavDestination destination = navHost.findNavController(fragment).getCurrentDestination();
        if((destination == null ? false : destination.getId() == R.id.selectionDestination)) {
            SelectionFragmentDirections.SelectionFragmentDirectionsFactory directions = SelectionFragmentDirections.Companion;
            Integer categoryId = fragment.categoryId;
            Intrinsics.checkNotNull(categoryId);
            // Unboxing is done only after the null check above; onCreate always stores a value, -1
            // when the argument was absent.
            int categoryIdValue = categoryId;
            String categoryName = fragment.categoryName;
            Intrinsics.checkNotNull(categoryName);
            NavDirections action = directions.actionToFrameFragment(categoryIdValue, categoryName, 2);
            navHost.findNavController(fragment).navigate(action);
        }
    }

    /**
     * Opens the banner screen with the numeric category id and the name. The content flags never
     * change this card's visibility.
     */
    private static final void onFourthCardClick(SelectionFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavHostFragment.Companion navHost = NavHostFragment.Companion;
        NavDestination destination = navHost.findNavController(fragment).getCurrentDestination();
        if((destination == null ? false : destination.getId() == R.id.selectionDestination)) {
            SelectionFragmentDirections.SelectionFragmentDirectionsFactory directions = SelectionFragmentDirections.Companion;
            Integer categoryId = fragment.categoryId;
            Intrinsics.checkNotNull(categoryId);
            int categoryIdValue = categoryId;
            String categoryName = fragment.categoryName;
            Intrinsics.checkNotNull(categoryName);
            NavDirections action = directions.actionToBannerFragment(categoryIdValue, categoryName);
            navHost.findNavController(fragment).navigate(action);
        }
    }

    /**
     * Same as the fifth card's handler, except that it passes 1.
     */
    private static final void onThirdCardClick(SelectionFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavHostFragment.Companion navHost = NavHostFragment.Companion;
        NavDestination destination = navHost.findNavController(fragment).getCurrentDestination();
        if((destination == null ? false : destination.getId() == R.id.selectionDestination)) {
            SelectionFragmentDirections.SelectionFragmentDirectionsFactory directions = SelectionFragmentDirections.Companion;
            String oldCategoryId = fragment.oldCategoryId;
            Intrinsics.checkNotNull(oldCategoryId);
            String categoryName = fragment.categoryName;
            Intrinsics.checkNotNull(categoryName);
            NavDirections action = directions.actionToGifFragment(oldCategoryId, categoryName, 1);
            navHost.findNavController(fragment).navigate(action);
        }
    }

    /**
     * Opens the business frame screen with the numeric category id and the name; the content flags
     * never hide this card.
     */
    private static final void onFirstCardClick(SelectionFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavHostFragment.Companion navHost = NavHostFragment.Companion;
        NavDestination destination = navHost.findNavController(fragment).getCurrentDestination();
        if((destination == null ? false : destination.getId() == R.id.selectionDestination)) {
            SelectionFragmentDirections.SelectionFragmentDirectionsFactory directions = SelectionFragmentDirections.Companion;
            Integer categoryId = fragment.categoryId;
            Intrinsics.checkNotNull(categoryId);
            int categoryIdValue = categoryId;
            String categoryName = fragment.categoryName;
            Intrinsics.checkNotNull(categoryName);
            NavDirections action = directions.actionToBusinessFrameFragment(categoryIdValue, categoryName);
            navHost.findNavController(fragment).navigate(action);
        }
    }

    /**
     * Same GIF action as the fifth and third cards, passing 2.
     */
    private static final void onSixthCardClick(SelectionFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavHostFragment.Companion navHost = NavHostFragment.Companion;
        NavDestination destination = navHost.findNavController(fragment).getCurrentDestination();
        if((destination == null ? false : destination.getId() == R.id.selectionDestination)) {
            SelectionFragmentDirections.SelectionFragmentDirectionsFactory directions = SelectionFragmentDirections.Companion;
            String oldCategoryId = fragment.oldCategoryId;
            Intrinsics.checkNotNull(oldCategoryId);
            String categoryName = fragment.categoryName;
            Intrinsics.checkNotNull(categoryName);
            NavDirections action = directions.actionToGifFragment(oldCategoryId, categoryName, 2);
            navHost.findNavController(fragment).navigate(action);
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each field parses the whole argument bundle again through fromBundle. requireArguments
        // throws IllegalStateException if the fragment has no arguments, and fromBundle throws
        // IllegalArgumentException for a string key that is present but null.
        SelectionFragmentArgs.SelectionFragmentArgsFactory argsFactory = SelectionFragmentArgs.Companion;
        Bundle categoryIdArgs = this.requireArguments();
        Intrinsics.checkNotNullExpressionValue(categoryIdArgs, "requireArguments()");
        // A missing categoryId comes back as -1 and a missing oldcategoryId as "-1", so after
        // onCreate these fields are non-null even for an empty bundle.
        this.categoryId = argsFactory.fromBundle(categoryIdArgs).getCategoryId();
        Bundle categoryNameArgs = this.requireArguments();
        Intrinsics.checkNotNullExpressionValue(categoryNameArgs, "requireArguments()");
        this.categoryName = argsFactory.fromBundle(categoryNameArgs).getCategoryName();
        Bundle imageArgs = this.requireArguments();
        Intrinsics.checkNotNullExpressionValue(imageArgs, "requireArguments()");
        this.image = argsFactory.fromBundle(imageArgs).getImage();
        Bundle oldCategoryIdArgs = this.requireArguments();
        Intrinsics.checkNotNullExpressionValue(oldCategoryIdArgs, "requireArguments()");
        this.oldCategoryId = argsFactory.fromBundle(oldCategoryIdArgs).getOldCategoryId();
    }

    /**
     * Gives the base fragment the same SelectionViewModel instance; calling it before
     * onViewCreated throws, because getViewModel does.
     */
    public BaseViewModel getBaseViewModel() {
        return this.getViewModel();
    }

    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the fragment manager attaches the returned root.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.selection_layout, container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, R.layo…ection, container, false)");
        this.setBinding(((CardGridScreenBinding)viewDataBinding));
        // The title is bound to the image argument. It is still null if onCreate has not run before this
        // view is created.
        this.getBinding().setTitle(this.image);
        View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Returns the binding, or throws UninitializedPropertyAccessException if onCreateView has not
     * run yet.
     */
    public final CardGridScreenBinding getBinding() {
        CardGridScreenBinding current = this.binding;
        if(current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Rejects null, so the field can go from unset to a binding but never back to null through
     * this setter.
     */
    public final void setBinding(CardGridScreenBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override  // app.error.WishBaseFragment
    public RecyclerView getRecyclerView() {
        return null;
    }

    @Override  // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view model is set before observeVisibility because that reads it through
        // getViewModel, which throws while the field is unset.
        this.setViewModel(new ViewModelProvider(this).get(SelectionViewModel.class));
        this.observeVisibility();
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // start again for a recreated view.
        LiveData liveData = this.getViewModel().getContentLiveData();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Shows or hides the cards depending on the flags of the loaded content
        final class UpdateCardVisibility extends Lambda implements Function1 {
            UpdateCardVisibility() {
                super(1);
            }

            public final void update(Content content) {
                // Only the exact string "1" shows a card; "0", any other value or null hides it.
                // For the flags "1", "0" and null, the fifth card is shown and the third and sixth
                // are hidden.
                String wishesFlag = content.isWishesImages();
                boolean wishesVisible = Intrinsics.areEqual(wishesFlag, "1");
                SelectionFragment.this.getBinding().fifthCard.setVisibility(SelectionFragment.this.toVisibility(wishesVisible));
                String gifFlag = content.isGifImages();
                boolean gifVisible = Intrinsics.areEqual(gifFlag, "1");
                SelectionFragment.this.getBinding().thirdCard.setVisibility(SelectionFragment.this.toVisibility(gifVisible));
                String messageFlag = content.isMsg();
                boolean messageVisible = Intrinsics.areEqual(messageFlag, "1");
                SelectionFragment.this.getBinding().sixthCard.setVisibility(SelectionFragment.this.toVisibility(messageVisible));
            }

            @Override
            public Object invoke(Object value) {
                // The cast expects the LiveData to emit Content; any other type throws
                // ClassCastException.
                this.update(((Content)value));
                return Unit.INSTANCE;
            }
        }

        UpdateCardVisibility updater = new UpdateCardVisibility();
        // The lambda is wrapped in FunctionObserver because observe takes an Observer.
        liveData.observe(owner, new FunctionObserver(updater));
        // Listeners are attached each time the view is created; each one calls a static handler
        // and passes this fragment explicitly.
        this.getBinding().fifthCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clicked) {
                SelectionFragment.onFifthCardClick(SelectionFragment.this, clicked);
            }
        });
        this.getBinding().fourthCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clicked) {
                SelectionFragment.onFourthCardClick(SelectionFragment.this, clicked);
            }
        });
        this.getBinding().thirdCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clicked) {
                SelectionFragment.onThirdCardClick(SelectionFragment.this, clicked);
            }
        });
        this.getBinding().sixthCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clicked) {
                SelectionFragment.onSixthCardClick(SelectionFragment.this, clicked);
            }
        });
        this.getBinding().secondCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clicked) {
                SelectionFragment.onSecondCardClick(SelectionFragment.this, clicked);
            }
        });
        this.getBinding().firstCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clicked) {
                SelectionFragment.onFirstCardClick(SelectionFragment.this, clicked);
            }
        });
    }

    public final SelectionViewModel getViewModel() {
        SelectionViewModel current = this.viewModel;
        if(current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final void setViewModel(SelectionViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden card also gives up its space in the layout.
     */
    private final int toVisibility(boolean visible) {
        if(visible) {
            return View.VISIBLE;
        }
        if(!visible) {
            return View.GONE;
        }
        throw new NoWhenBranchMatchedException();
    }
}
