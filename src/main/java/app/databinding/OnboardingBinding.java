/*
 * Abstract data-binding base for an onboarding screen that stores the screen's views, supplied by
 * a subclass constructor, plus a nullable Boolean enabled variable. Subclasses implement
 * setEnabled to record the value and schedule a rebind that applies it to a view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OnboardingBinding extends ViewDataBinding  {

    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.google.android.material.button.MaterialButton nextButton;
    public final android.widget.Button backButton;
    public final android.widget.Button skipButton;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final android.widget.ProgressBar progressBar;
    public final com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator dotsIndicator;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    /**
     * Nullable; OnboardingButtonBinding unboxes it with safeUnbox, so null acts as false there.
     */
    protected Boolean enabled;

    protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.button.MaterialButton nextButton
        , android.widget.Button backButton
        , android.widget.Button skipButton
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.viewpager2.widget.ViewPager2 pager
        , android.widget.ProgressBar progressBar
        , com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator dotsIndicator
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.appbar.MaterialToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.skipButton = skipButton;
        this.guideline = guideline;
        this.pager = pager;
        this.progressBar = progressBar;
        this.dotsIndicator = dotsIndicator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the value and request a rebind; the view changes later in
     * executeBindings, not during this call.
     */
    public abstract void setEnabled(Boolean enabled);
}
