/*
 * Runs the subscription upgrade screen. onCreate binds the layout, builds a Play Billing client
 * and connects; after a successful setup it queries three subscription products and the user's
 * existing subscriptions. Product details become PlanItems sorted by price in a horizontal list,
 * and a tapped plan becomes selectedPlan, which the next button turns into a billing flow.
 * Completed purchases arrive through purchasesListener, are sent to the view model with
 * confirmOrder2 and then acknowledged. View-model LiveData drive the progress bar, error messages
 * with a retry action and the success message that closes the screen with a result read by
 * UpgradeContract.
 */
package com.rd.allwishes.greetingmaker.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.elvizo.apis.models.auth.PremiumStatusResult;

import app.databinding.OnboardingBinding;

import app.error.ErrorData;

import feed.FeedPagerAdapter;
import feed.OnPlanSelectedListener;
import feed.PlanAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import plan.PlanItem;

import com.rd.allwishes.greetingmaker.R;

public final class UpgradeActivity extends BaseActivity {
    /**
     * Used as the log tag for every log line here and exposed through getTag.
     */
    private final String tag = "UpgradeActivity";
    /**
     * Set once in onCreate through setBinding; every view access goes through getBinding, so it
     * must not run before onCreate.
     */
    public OnboardingBinding binding;

    /**
     * Null until initBilling runs, which is why every use checks it; each initBilling call
     * replaces it with a new client.
     */
    private BillingClient billingClient;

    /**
     * First subscription returned by queryPurchasesAsync; when set, the skip button re-sends it to
     * the view model instead of reporting that no purchase was found.
     */
    private Purchase singlePurchase;
    /**
     * Set by the plan adapter's selection callback or setSelectedPlan; onSubscribeClick starts no
     * purchase while it is null.
     */
    private PlanItem selectedPlan;
    /**
     * Registered on the client in initBilling, so results of flows launched by onSubscribeClick
     * come back through onPurchasesUpdated.
     */
    private final PurchasesUpdatedListener purchasesListener =
            (billingResult, purchases) -> onPurchasesUpdated(this, billingResult, purchases);

    /**
     * Reached only after setup reports an OK response, so the product and purchase queries run on
     * a connected client.
     */
    private void onBillingReady() {
        queryProductDetails();
    }

    /**
     * Entry point for RetryBillingSetupAction; reruns all of initBilling, which shows the progress
     * bar again and builds a fresh client.
     */
    public static final void retryBillingSetup(UpgradeActivity activity) {
        activity.initBilling();
    }

    private FeedPagerAdapter pagerAdapter;

    private PlanAdapter planAdapter;

    /**
     * Wraps each ProductDetails in an unselected PlanItem, sorts them by price and installs a new
     * PlanAdapter in a horizontal list. For example, prices 12, 4 and 7 are shown as 4, 7, 12. The
     * next button is disabled here, and a plan selection stores selectedPlan and sets the
     * binding's enabled flag. Any exception while building the list is only printed.
     */
    private void showPlans(List<? extends ProductDetails> skuDetailsList) {
        getBinding().nextButton.setEnabled(false);
        try {
            ArrayList<PlanItem> details = new ArrayList<>();
            for(ProductDetails detailsItem : skuDetailsList) {
                details.add(new PlanItem(detailsItem, false));
            }
            // sortedWith returns a new list, so details itself stays in the order the query
            // returned.
            List<PlanItem> sorted = CollectionsKt.sortedWith(details, new PlanComparator());

            Log.d(tag, " sorted list " + sorted);
            planAdapter = new PlanAdapter(sorted);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            getBinding().recyclerView.setLayoutManager(linearLayoutManager);
            getBinding().recyclerView.setAdapter(planAdapter);
            if (planAdapter != null) {
                planAdapter.setOnPlanSelectedListener(new OnPlanSelectedListener() {
                    @Override
                    public void onPlanSelected(PlanItem plan) {
                        UpgradeActivity.this.selectedPlan = plan;
                        UpgradeActivity.this.getBinding().setEnabled(true);
                        Log.d(tag, "Plan has selected " + plan.getDetails());
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the purchase JSON to the view model first, then acknowledges the purchase through
     * handlePurchase.
     */
    private void handleConsumablePurchase(Purchase purchase) {
        Log.d(tag, "handleConsumablePurchasesAsync foreach it is " + purchase);
        getViewModel().confirmOrder2(this, purchase.getOriginalJson());
        handlePurchase(purchase);
    }

    // Acknowledges a completed purchase that has not been acknowledged yet.
    private void handlePurchase(Purchase purchase) {
        Log.v(tag, "handlePurchase : "+ purchase);

        // Pending purchases, which initBilling allows, are not in the PURCHASED state and are
        // skipped; purchases that are already acknowledged are not sent again.
        if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if(!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledge_params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                BillingClient billingClient2 = billingClient;
                if(billingClient2 != null) {
                    // The acknowledgement outcome is only logged; nothing else depends on it.
                    billingClient2.acknowledgePurchase(acknowledge_params, billingResult -> onAcknowledgeResponse(this, billingResult));
                }
            }
        }
    }
    /**
     * Logs the response code and debug message of an acknowledgement without changing any state.
     */
    private static final void onAcknowledgeResponse(UpgradeActivity activity, BillingResult billingResult) {
        int response_code = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Log.v(activity.tag,"response code: "+ response_code);
        Log.v(activity.tag,"debugMessage : " + debugMessage);
    }

    /**
     * Gives the pager a FeedPagerAdapter and links the dots indicator to that pager so the dots
     * follow the pages.
     */
    private final void setupPager() {
        pagerAdapter = new FeedPagerAdapter();
        getBinding().pager.setAdapter(pagerAdapter);
        getBinding().dotsIndicator.setViewPager2(getBinding().pager);

    }

    /**
     * Wires the buttons and observes three view-model LiveData with this activity as lifecycle
     * owner, so updates stop once it is destroyed; each callback is wrapped in an ObserverAdapter.
     */
    private final void observeViewModel() {
        // The next button purchases the selected plan, the back button exits like back, and the
        // skip button restores a purchase that was found.
        getBinding().nextButton.setOnClickListener((view) -> onSubscribeClick(this, view));
        getBinding().backButton.setOnClickListener((view) -> onCancelClick(this, view));
        getBinding().skipButton.setOnClickListener((view) -> onRestoreClick(this, view));

        getViewModel().getLoadingLive().observe(this, new ObserverAdapter(new Function1<Boolean, Unit>() {
            public void onBannerState(Boolean visible) {
                // Only true or false are accepted; a null value throws
                // NoWhenBranchMatchedException instead of choosing a visibility.
                if (!Intrinsics.areEqual(visible, Boolean.TRUE) && !Intrinsics.areEqual(visible, Boolean.FALSE)) {
                    throw new NoWhenBranchMatchedException();
                }
                getBinding().progressBar.setVisibility(
                        Intrinsics.areEqual(visible, Boolean.TRUE) ? View.VISIBLE : View.GONE
                );
            }

            @Override
            public Unit invoke(Boolean visible) {
                onBannerState(visible);
                return Unit.INSTANCE;
            }
        }));

        getViewModel().getDownloadState().observe(this, new ObserverAdapter(new Function1<ErrorData, Unit>() {
            @Override
            public Unit invoke(ErrorData errorData) {
                onError(errorData);
                return Unit.INSTANCE;

            }

            public void onError(ErrorData error) {
                // Null errors and empty messages are ignored; otherwise the message is shown under
                // the error title with RetryBillingSetupAction as its action, which reruns
                // initBilling.
                if (error!=null && error.getMessage().length() > 0) {
                    showMessage(error.getMessage(), R.string.error,
                            new RetryBillingSetupAction(UpgradeActivity.this)
                    );
                }
            }
        }));

        getViewModel().getPremiumOrderResult().observe(this, new ObserverAdapter(new Function1<PremiumStatusResult, Unit>() {
            public void onSubscribed(PremiumStatusResult result) {

                        // Only status 1 counts as subscribed; a null or other status shows
                        // nothing. The message's action is FinishWithSuccessAction, which returns
                        // RESULT_OK with success true.
                        if (
                                result.getStatus() != null &&
                                        result.getStatus() == 1
                        ) {
                            UpgradeActivity.this.showMessage("Thank You, You have subscribed successfully! Enjoy the contents!",
                                    R.string.info, new FinishWithSuccessAction(UpgradeActivity.this));
                        }
                    }

            @Override
            public Unit invoke(PremiumStatusResult premiumStatusResult) {
                onSubscribed(premiumStatusResult);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Builds flow parameters from the selected plan's ProductDetails and the offer token of its
     * first subscription offer, then opens the Play purchase screen. The purchase outcome arrives
     * later through purchasesListener, not through the returned BillingResult. With no selection
     * it logs and shows a toast.
     */
    private static final void onSubscribeClick(UpgradeActivity activity, View view) {
        if (activity.selectedPlan != null) {

            BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(activity.selectedPlan.getDetails()).setOfferToken(
                    activity.selectedPlan.getDetails().getSubscriptionOfferDetails().get(0).getOfferToken()
            ).build();

            BillingFlowParams billing_flowp = BillingFlowParams.newBuilder().setProductDetailsParamsList(CollectionsKt.listOf(productDetailsParams)).build();

            BillingClient billingClient = activity.billingClient;
            BillingResult billingResult;
            if(billingClient != null) {
                billingResult = billingClient.launchBillingFlow(activity, billing_flowp);
            }else  {
                billingResult = null;
            }
            if(billingResult!=null) {
                billingResult.getResponseCode();
            }
        } else {
            Log.d(activity.tag, "No Plan selected");
            Toast.makeText(activity, "Please select the package ", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Uses the back path, so cancelling returns RESULT_CANCELED with success false.
     */
    private static final void onCancelClick(UpgradeActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Re-sends the stored subscription's JSON through confirmOrder2, the same call used for new
     * purchases; with no stored purchase it shows an info message.
     */
    private static final void onRestoreClick(UpgradeActivity activity, View view) {
        if (activity.singlePurchase != null) {
            activity.getViewModel().confirmOrder2(
                    activity,
                    activity.singlePurchase.getOriginalJson()
            );
        } else {
            BaseActivity.showMessage$default(activity, "We have not found any previous purchase.", R.string.info, null, 4, null);
        }
    }

    /**
     * Code 0 (OK) with a non-null list sends every purchase to handleConsumablePurchase; code 1
     * (USER_CANCELED) and every other code are only logged.
     */
    private static final void onPurchasesUpdated(UpgradeActivity activity, BillingResult billingResult, List<Purchase> purchases) {
        Log.v(activity.tag, "billingResult responseCode : " + billingResult.getResponseCode());
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                activity.handleConsumablePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == 1) {
            Log.d(activity.tag, "User cancelled");
        } else {
            Log.d(activity.tag, "Billing Result :" + billingResult.getResponseCode());
        }
    }

    /**
     * Builds one subscription product entry per id and asks for their details, then separately
     * asks for the subscriptions the user already owns. The two asynchronous callbacks,
     * onProductDetailsResponse and onPurchasesQueried, do not depend on each other.
     */
    private final void queryProductDetails() {
        List<String> productList = new ArrayList<>();
        productList.add("awgc_quarterly");
        productList.add("awgc_half_yearly");
        productList.add("awgc_yearly");

        List<QueryProductDetailsParams.Product> productList2 = new ArrayList<>();

        for (String prduct_id: productList) {
            // "subs" is the Play Billing subscription product type, matching the
            // queryPurchasesAsync call below.
            productList2.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(prduct_id)
                    .setProductType("subs")
                    .build());

        }

        QueryProductDetailsParams.Builder prams = QueryProductDetailsParams.
                newBuilder()
                .setProductList(productList2);

        BillingClient billingClient = UpgradeActivity.this.billingClient;
        if (billingClient != null) {
            billingClient.queryProductDetailsAsync(
                    prams.build()
            ,(billingResult, skuDetailsList) -> onProductDetailsResponse(this, billingResult, skuDetailsList) );
        };
        BillingClient billingClient2 = this.billingClient;
        if (billingClient2 != null) {
            billingClient2.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                            .setProductType("subs")
                            .build()
            , (billingResult, skuDetailsList) -> onPurchasesQueried(this, billingResult, skuDetailsList) );
        };

    }

    /**
     * runOnUiThread moves the view changes onto the main thread. An OK response with at least one
     * product shows the plans and hides the progress bar; an error code or empty list only hides
     * it.
     */
    private static final void onProductDetailsResponse(UpgradeActivity activity, BillingResult billingResult, List skuDetailsList) {

        if (billingResult.getResponseCode()== 0
                &&
                        !skuDetailsList.isEmpty()
        ) {
            Log.v(activity.tag,"skuDetailsList : " + skuDetailsList);
            activity.runOnUiThread( () -> showPlansOnUi(activity, skuDetailsList) );
        } else {
            Log.d(activity.tag, " No SKU Found and response code is : " + billingResult.getResponseCode());
            activity.runOnUiThread( () -> hideLoading(activity));
        }
    }

    private static final void showPlansOnUi(UpgradeActivity activity, List skuDetailsList) {
        activity.showPlans(skuDetailsList);
        // 8 is View.GONE.
        activity.getBinding().progressBar.setVisibility(8);
    }

    private static final void hideLoading(UpgradeActivity activity) {
        activity.getBinding().progressBar.setVisibility(View.GONE);
    }

    // Remembers an existing subscription so that it can be restored.
    private static final void onPurchasesQueried(UpgradeActivity activity, BillingResult billingResult, List purchases) {
        // Only an OK response with a non-empty list counts; the first purchase is kept, and the
        // skip button is made visible (0 is View.VISIBLE) to offer a restore.
        if (billingResult.getResponseCode()== 0
                &&
                !purchases.isEmpty()
        ) {
            activity.singlePurchase = (Purchase)CollectionsKt.first(purchases);
            activity.getBinding().skipButton.setVisibility(0);
        }
    }


    /**
     * Shows the progress bar, builds a client bound to purchasesListener with pending purchases
     * allowed, and connects. The bar stays up until setup fails, the service disconnects or the
     * product query answers.
     */
    private final void initBilling() {
        getBinding().progressBar.setVisibility(0);
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesListener)
                .enablePendingPurchases()
                .build();
        startBillingConnection();
    }

    @Override
    public void onBackPressed() {
        // 0 is RESULT_CANCELED, and success false makes UpgradeContract return false.
        setResult(0, getIntent().putExtra("success", false));
        finish();
    }

    /**
     * The binding must be set before setupPager, initBilling and observeViewModel, because all
     * three read views through getBinding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnboardingBinding binding = (OnboardingBinding) DataBindingUtil.setContentView(this, R.layout.activity_upgrade_v1);
        setBinding(binding);
        // The binding's enabled flag starts false; a plan selection sets it to true.
        getBinding().setEnabled(false);
        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setupPager();
        initBilling();
        observeViewModel();
        getBinding().pager.setAdapter(new FeedPagerAdapter());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled above, takes the same exit path as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setBinding(OnboardingBinding binding) {
        this.binding = binding;
    }

    public final OnboardingBinding getBinding() {
        return binding;
    }

    public final String getTag() {
        return tag;
    }

    public final void setSelectedPlan(PlanItem plan) {
        selectedPlan = plan;
    }

    /**
     * Code 0 (OK) moves on to the product queries. A failed setup or a later disconnect only hides
     * the progress bar; a new connection is made only through retryBillingSetup.
     */
    private  void startBillingConnection() {
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.startConnection(
                    new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(BillingResult billingResult) {
                            if (billingResult.getResponseCode() == 0) {
                                Log.v(tag, "Setup Billing Done");
                                UpgradeActivity.this.onBillingReady();
                            } else {
                                Log.d(tag, "response is not ok");
                                UpgradeActivity.this.getBinding().progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onBillingServiceDisconnected() {
                            Log.d(tag, "billing service disconnected");
                            UpgradeActivity.this.getBinding().progressBar.setVisibility(View.GONE);
                        }

                    }
            );
        }
    }



    /**
     * Starts UpgradeActivity and turns its result into a Boolean: the "success" extra when result
     * data exists (false if that extra is absent), or null when there is no Intent. The input
     * string is not put into the Intent, and resultCode is not read.
     */
    public static final class UpgradeContract extends ActivityResultContract<String, Boolean> {
        public Intent createUpgradeIntent( Context context,  String startText) {
            return new Intent(context, UpgradeActivity.class);
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            return intent != null ? (Boolean)intent.getBooleanExtra("success", false) : null;
        }

        @Override
        public Intent createIntent(Context context, String input) {
            return createUpgradeIntent(context, input);
        }
    }
}
