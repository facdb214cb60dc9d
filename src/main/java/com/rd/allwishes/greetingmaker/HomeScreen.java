/*
 * Hosts the navigation drawer and toolbar, and sends each drawer choice either to a navigation
 * destination or to another app through an intent. onCreate sets the data-bound layout and builds
 * one AppBarConfiguration, which onSupportNavigateUp later reuses. It then wires the NavController
 * to the action bar and drawer and observes two view models: remote config fills youtubeUrl and
 * showBannerAds, and the premium flag fills loggedIn. Config is fetched once per onCreate, after
 * its observer is attached. The drawer and destination handlers are static helpers that take the
 * activity as a parameter, and the rate-app prompt is set up and checked last.
 */
package com.rd.allwishes.greetingmaker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.ActivityKt;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavControllerKt;
import androidx.navigation.ui.NavigationViewKt;

import com.elvizo.apis.models.ConfigResponse;
import com.elvizo.apis.models.Content;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import app.databinding.HomeScreenBinding;

import app.home.HomeViewModel;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.login.LoginViewModel;

import hotchemi.android.rate.AppRate;

import resources.FallbackNavigateUpListener;

public final class HomeScreen extends AppCompatActivity {

    /**
     * Log tag for this activity and for both LiveData observers created in onCreate.
     */
    private final String tag = "HomeScreen";

    /**
     * Assigned in onCreate; if onSupportNavigateUp runs before that, it throws a Kotlin
     * uninitialized-property exception instead of navigating.
     */
    private AppBarConfiguration appBarConfiguration;
    private HomeScreenBinding binding;
    private HomeViewModel homeViewModel;
    private LoginViewModel loginViewModel;

    /**
     * Holds a video id, not a full link: openYoutube adds the youtu.be host in front. It stays
     * null until config arrives, and config without content sets it back to null.
     */
    private String youtubeUrl;

    /**
     * True only when the config content's banner value equals the string "1"; any other value, a
     * null value or missing content gives false.
     */
    private boolean showBannerAds;

    /**
     * Mirrors the latest premium value from LoginViewModel, overwritten on every emission.
     */
    private boolean loggedIn;

    private void onHomeDestination() {
    }

    private void onOtherDestination() {
    }

    /**
     * Click handler for the FAB, which onCreate hides before attaching this.
     */
    private static void onFabClick(View view) {
    }

    public final String getTag() {
        return tag;
    }

    /**
     * When the Instagram package is installed, the last path segment of uri is used as the user
     * name and opened inside that app through the /_u/ path. Otherwise the unchanged uri goes to
     * whatever app views links.
     */
    private void openInstagramUrl(PackageManager packageManager, String uri) {
        try {
            PackageInfo info = packageManager.getPackageInfo("com.instagram.android", 0);
            if (info != null) {
                if (StringsKt.endsWith(uri, "/", false)) {
                    uri = uri.substring(0, uri.length() - 1);
                }

                // The search runs backward from the last index. A uri with no slash gives -1, so
                // the whole string becomes the user name.
                int lastSlash = StringsKt.lastIndexOf(uri, "/", StringsKt.getLastIndex(uri), false);
                String userName = uri.substring(lastSlash + 1);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://instagram.com/_u/" + userName));
                intent.setPackage("com.instagram.android");
                startActivity(intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(this.tag, " no package found @117");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Log.w(this.tag, " no package found @122");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            startActivity(intent);

        }
    }

    /**
     * Called on every destination change. The seven listed drawer destinations all lead to
     * onHomeDestination, and any other destination, nav_home included, leads to
     * onOtherDestination. The controller and the arguments are not read.
     */
    private static final void handleNavDestination(HomeScreen screen, NavController controller, NavDestination destination, Bundle arguments) {
        Intrinsics.checkNotNullParameter(screen, "this$0");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        int destId = destination.getId();
        if(destId == R.id.nav_sms) {
            screen.onHomeDestination();
        } else if (destId == R.id.nav_send_card){
            screen.onHomeDestination();
        } else if (destId == R.id.nav_custom_wish) {
            screen.onHomeDestination();
        } else if (destId == R.id.nav_image_collage) {
            screen.onHomeDestination();
        } else if (destId == R.id.nav_story_maker) {
            screen.onHomeDestination();
        } else if (destId == R.id.nav_code_gallery) {
            screen.onHomeDestination();
        } else if (destId == R.id.nav_saved_gallery) {
            screen.onHomeDestination();
        } else {
            screen.onOtherDestination();
        }
    }

    /**
     * Replaces the NavigationView's default item handling. Every branch returns false, so the
     * NavigationView does not mark the tapped item as selected, and ids that are not listed do
     * nothing after the drawer closes.
     */
    private static final boolean handleDrawerItemSelected(
            DrawerLayout drawerLayout,
            HomeScreen screen,
            NavController navController,
            MenuItem item
    ) {

        Intrinsics.checkNotNullParameter(drawerLayout, "$drawerLayout");
        Intrinsics.checkNotNullParameter(screen, "this$0");
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Intrinsics.checkNotNullParameter(item, "item");


        // When the start drawer is open, that drawer is closed before any item runs, so
        // it does not stay over the launched screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }

        int id = item.getItemId();

        // Builds a plain-text send intent with the share subject and a store link made from the
        // app_package_name string, then shows it through a chooser. Any exception raised while
        // doing so is caught and dropped.
        if (id == R.id.nav_share_app) {

            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, screen.getString(R.string.share_subject));
                String url = screen.getString(R.string.app_package_name);
                // trimIndent drops the blank first and last lines. The description line has no
                // indent, so nothing else is trimmed, and the text ends with the store link.
                sendIntent.putExtra(Intent.EXTRA_TEXT, StringsKt.trimIndent("\n                " +
                        "                \nChoose best all wishes images, Gifs Images, SMS & personalized greeting cards maker app" +
                        " - FREE!\n\nhttps://play.google.com/store/apps/details?id=" + url + "\n                                "));
                screen.startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception e) {

            }

            return false;
        }

        // The store page opens through the market scheme when possible; see openMarketPage.
        if (id == R.id.nav_rate_us) {
            screen.openMarketPage();
            return false;
        }


        // These ids navigate directly to the matching graph destination, pushing it onto the back
        // stack from wherever the user is.
        if (id == R.id.nav_sms) {
            navController.navigate(R.id.nav_sms);
            return false;
        }

        if (id == R.id.nav_send_card) {
            navController.navigate(R.id.nav_send_card);
            return false;
        }

        if (id == R.id.nav_home) {
            navController.navigate(R.id.nav_home);
            return false;
        }

        // Instagram always gets the same fixed profile link, handled through openInstagramUrl.
        if (id == R.id.nav_instagram) {

            PackageManager packageManager = screen.getPackageManager();
            screen.openInstagramUrl(packageManager,
                    "http://instagram.com/sample_profile");
            return false;
        }

        // This does nothing until config has supplied a YouTube id.
        if (id == R.id.nav_youtube) {
            screen.openYoutube();
            return false;
        }

        if (id == R.id.nav_gallery) {
            navController.navigate(R.id.nav_gallery);
            return false;
        }

        return false;
    }

    private void openYoutube() {
        String otherId = youtubeUrl;

        if (otherId != null) {
            String url = "https://youtu.be/" + otherId;
            Intent youtubeIntent = new Intent(Intent.ACTION_VIEW);
            youtubeIntent.setData(Uri.parse(url));
            startActivity(youtubeIntent);
        }
    }

    /**
     * The store app's market: scheme is tried first. If no activity handles it, the web store page
     * for the same package opens instead. The flags keep the store screen out of this task's
     * history and open it as a separate document.
     */
    private void openMarketPage() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    /**
     * Up is first offered to the NavController with the shared configuration, which opens the
     * drawer at top-level destinations. The fallback listener always answers false, so when
     * navigation cannot go up, the default activity handling runs.
     */
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        AppBarConfiguration appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            appBarConfiguration = null;
        }

        return NavControllerKt.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout, attaches it to the activity and returns its binding; the toolbar
        // and FAB below are read from that binding.
        ViewDataBinding view = DataBindingUtil.setContentView(this, R.layout.activity_home_screen);
        Intrinsics.checkNotNullExpressionValue(view, "setContentView(this, R.l…out.activity_home_screen)");
        HomeScreenBinding binding = (HomeScreenBinding) view;
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        setSupportActionBar(binding.appBarBinding.toolbar);
        HomeScreenBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        FloatingActionButton floatingActionButton = binding2.appBarBinding.fab;
        Intrinsics.checkNotNullExpressionValue(floatingActionButton, "binding.appBarHome.fab");
        // The FAB is hidden, so its click handler cannot fire until something makes it visible.
        floatingActionButton.setVisibility(View.GONE);
        floatingActionButton.setOnClickListener(it -> onFabClick(it));

        View findViewById = findViewById(R.id.drawer_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.drawer_layout)");
        final DrawerLayout drawerLayout = (DrawerLayout) findViewById;
        View findViewById2 = findViewById(R.id.nav_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.nav_view)");

        NavigationView navView = (NavigationView) findViewById2;

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        // These five ids count as top level, so the action bar shows the drawer toggle there
        // instead of an Up arrow. The drawer layout lets Up open the drawer, and the fallback
        // listener answers false when there is nowhere to go up.
        AppBarConfiguration build = new AppBarConfiguration.Builder(
                SetsKt.setOf(new Integer[]{
                        R.id.nav_home,
                        R.id.nav_sms,
                        R.id.nav_share_app,
                        R.id.nav_rate_us,
                        R.id.nav_send_card}))
                .setOpenableLayout(drawerLayout)
                .setFallbackOnNavigateUpListener(new FallbackNavigateUpListener(FalseSupplier.INSTANCE))
                .build();

        this.appBarConfiguration = build;
        if (build == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            build = null;
        }

        // appBarConfiguration must already be assigned at this point. setupWithNavController
        // installs its own item listener, which the setNavigationItemSelectedListener call below
        // replaces, so drawer taps reach only handleDrawerItemSelected.
        ActivityKt.setupActionBarWithNavController(this, navController, build);
        NavigationViewKt.setupWithNavController(navView, navController);

        final HomeScreen screen = HomeScreen.this;
        // The NavController also calls a newly added listener right away when a destination is
        // already current, so the start screen is handled too.
        navController.addOnDestinationChangedListener(
                (controller, destination, arguments) -> handleNavDestination(screen, controller, destination, arguments));

        navView.setNavigationItemSelectedListener
                (menuItem -> handleDrawerItemSelected(drawerLayout, screen, navController, menuItem)
                );

        // An activity-scoped provider returns the same HomeViewModel instance across configuration
        // changes.
        this.homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        HomeViewModel homeViewModel = this.homeViewModel;
        if (homeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
            homeViewModel = null;
        }
        LiveData liveData = homeViewModel.getConfigLiveData();
        final HomeScreen homeScreen = this;
        // when this live data updates
        Function1 configObserver = new Function1() {
            // Each config value overwrites both fields. With null content, youtubeUrl becomes null
            // and showBannerAds becomes false.
            public final void applyConfig(ConfigResponse configResponse) {
                Log.d(tag, "we got config : " + String.valueOf(configResponse));

                String youtubeId;

                Content content = configResponse.getContent();
                youtubeId = content != null ? content.getYoutubeUrl() : null;
                homeScreen.youtubeUrl = youtubeId;

                Content content2;
                content2 = configResponse.getContent();
                String showval = content2 != null ? content2.getShowBannerAds() : null;
                homeScreen.showBannerAds = Intrinsics.areEqual(showval, "1");

            }

            // Bridges the untyped Function1 call to applyConfig. The cast throws if the LiveData
            // ever carries something other than a ConfigResponse.
            public Object invoke(Object value) {
                this.applyConfig((ConfigResponse) value);
                return Unit.INSTANCE;
            }
        };
        // The observer is tied to this activity's lifecycle, so it stops after destroy. It is
        // attached before fetchConfig is called.
        liveData.observe(this, new FunctionObserver(configObserver));
        HomeViewModel homeVm = this.homeViewModel;
        if (homeVm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
            homeVm = null;
        }
        homeVm.fetchConfig();

        this.loginViewModel = new ViewModelProvider(this)
                .get(LoginViewModel.class);
        LoginViewModel loginViewModel = this.loginViewModel;
        if (loginViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            loginViewModel = null;
        }
        LiveData loginLiveData = loginViewModel.getIsPremium();
        Function1 loginObserver = new Function1() {
            // A null value fails the not-null check before loggedIn is written, so loggedIn keeps
            // its old value.
            public final void applyLoginResult(Boolean it) {
                Log.d(tag, "we got login result in Home @141 " + it);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                homeScreen.loggedIn = it;
                if (it) {
                }
                return;
            }

            public Object invoke(Object value) {
                this.applyLoginResult((Boolean) value);
                return Unit.INSTANCE;
            }
        };
        loginLiveData.observe(this, new FunctionObserver(loginObserver));

        // The rate dialog becomes eligible after 2 days since install and 3 launches, and it
        // offers a Later button. monitor records the launch before the check below decides whether
        // to show the dialog.
        AppRate.with(this).setInstallDays(2).setLaunchTimes(3).setShowLaterButton(true).monitor();

        AppRate.showRateDialogIfMeetsConditions(this);
    }

}
