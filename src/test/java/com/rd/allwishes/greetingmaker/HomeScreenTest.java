/*
 * Tests HomeScreen from launch: the home list's first page and paging, drawer navigation and
 * outside links, the config-driven message dialog and selection cards, the no-internet retry, and
 * search handing a category back to home. Each test builds a new activity through an
 * ActivityController, which is kept so a test can recreate the activity. Many tests wait for data
 * from WishesServer, started once for the class. Others push values straight into HomeViewModel's
 * LiveData, built by config(), to force a branch the server would not give.
 */
package com.rd.allwishes.greetingmaker;

import static com.rd.allwishes.greetingmaker.Steps.current;
import static com.rd.allwishes.greetingmaker.Steps.drawer;
import static com.rd.allwishes.greetingmaker.Steps.nav;
import static com.rd.allwishes.greetingmaker.Steps.pause;
import static com.rd.allwishes.greetingmaker.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elvizo.apis.models.ConfigResponse;
import com.google.gson.Gson;
import com.rd.allwishes.greetingmaker.ui.gallery.CategoriesFragment;
import com.rd.allwishes.greetingmaker.ui.home.HomeFragment;
import com.rd.allwishes.greetingmaker.ui.selection.SelectionFragment;
import com.rd.allwishes.greetingmaker.ui.share.SearchActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import app.error.ErrorData;
import app.home.HomeViewModel;
import wishesserver.WishesServer;

/** The app from its start, HomeScreen, against the server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Kept so a test can call recreate() and get a rebuilt activity, as on rotation.
     */
    private ActivityController<HomeScreen> controller;
    private HomeScreen screen;

    @BeforeClass
    public static void startServer() {
        WishesServer.startForTests();
    }

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(HomeScreen.class).setup();
        screen = controller.get();
    }

    private RecyclerView homeList() {
        // Valid only while HomeFragment is current; elsewhere the cast throws.
        return ((HomeFragment) current(screen)).getBinding().recyclerView;
    }

    private static ConfigResponse config(String json) {
        // Wraps a fragment of config JSON in a status 1 response, so
        // config("{\"youtubeUrl\":null}") parses {"status":1,"content":{"youtubeUrl":null}}, and
        // any field not given stays at Gson's default.
        return new Gson().fromJson("{\"status\":1,\"content\":" + json + "}", ConfigResponse.class);
    }

    @Test
    public void startsOnHomeWithUpcomingAndFirstCategoryPage() {
        assertNotNull(screen.getSupportActionBar());
        assertEquals(R.id.nav_home, nav(screen).getCurrentDestination().getId());
        // Waits for at least 12 rows, the size of the first page.
        waitFor(() -> homeList().getAdapter().getItemCount() >= 12);
        RecyclerView.Adapter<?> adapter = homeList().getAdapter();
        // The first two rows have view types 2 and 4, and the first category row, type 0, is at
        // position 2, the position other tests tap.
        assertEquals(2, adapter.getItemViewType(0));
        assertEquals(4, adapter.getItemViewType(1));
        assertEquals(0, adapter.getItemViewType(2));
        // Premium is false, so the user is treated as free.
        assertEquals(Boolean.FALSE, new ViewModelProvider(screen).get(app.login.LoginViewModel.class).getIsPremium().getValue());
    }

    @Test
    public void scrollingToTheEndLoadsTheSecondAndLastPage() {
        // the list asks for the next page once its end shows (at once when the first page fits)
        waitFor(() -> homeList().getAdapter().getItemCount() >= 12 && homeList().getChildCount() > 0);
        // Scrolling to position 11, the first page's end, asks for page two, which brings the
        // total to 16.
        homeList().scrollToPosition(11);
        waitFor(() -> homeList().getAdapter().getItemCount() == 16);
        HomeViewModel model = (HomeViewModel) ((HomeFragment) current(screen)).getViewModel();
        // Showing the end of the last page must not ask for another, so after the pause the count
        // is still 16.
        homeList().scrollToPosition(15);
        pause(500);
        assertEquals(16, homeList().getAdapter().getItemCount());
        // no page past the last one is asked for
        assertEquals(Integer.valueOf(2), model.getCategoriesLiveData().getValue().getContent().getCurrentPage());
    }

    @Test
    public void drawerNavigatesAndOpensLinks() {
        drawer(screen, R.id.nav_gallery);
        assertEquals(R.id.nav_gallery, nav(screen).getCurrentDestination().getId());
        // Looked up through the fragment's view, since the gallery list is not part of the binding
        // used elsewhere.
        RecyclerView gallery = current(screen).getView().findViewById(R.id.rvCategory);
        assertTrue(current(screen) instanceof CategoriesFragment);
        waitFor(() -> gallery.getAdapter().getItemCount() == 10);
        // rebuilt (as on rotation), the gallery shows its categories once
        screen = controller.recreate().get();
        CategoriesFragment rebuilt = (CategoriesFragment) current(screen);
        // proStatus turning false shows the rebuilt fragment's model has answered; a count of 10
        // rather than 20 then shows the categories were not added twice.
        waitFor(() -> Boolean.FALSE.equals(rebuilt.getViewModel().getProStatus().getValue()));
        assertEquals(10, rebuilt.getRecyclerView().getAdapter().getItemCount());
        drawer(screen, R.id.nav_home);
        assertEquals(R.id.nav_home, nav(screen).getCurrentDestination().getId());
        // the message list and the saved cards are destinations of the graph
        assertNotNull(nav(screen).getGraph().findNode(R.id.nav_sms));
        assertNotNull(nav(screen).getGraph().findNode(R.id.nav_send_card));

        drawer(screen, R.id.nav_share_app);
        // The share item starts a chooser whose EXTRA_INTENT carries the text with the store link.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.rd.allwishes.greetingmaker"));

        drawer(screen, R.id.nav_rate_us);
        // Rate us opens the market scheme URI when nothing blocks it.
        assertEquals(Uri.parse("market://details?id=com.rd.allwishes.greetingmaker"), shadowOf(screen).getNextStartedActivity().getData());

        drawer(screen, R.id.nav_instagram);
        assertEquals(Uri.parse("http://instagram.com/sample_profile"), shadowOf(screen).getNextStartedActivity().getData());

        // the video opens with the id the config gives, and not without one
        HomeViewModel activityModel = new ViewModelProvider(screen).get(HomeViewModel.class);
        waitFor(() -> activityModel.getConfigLiveData().getValue() != null);
        drawer(screen, R.id.nav_youtube);
        assertEquals(Uri.parse("https://youtu.be/wishesdemo"), shadowOf(screen).getNextStartedActivity().getData());
        // With youtubeUrl null, no activity is started and getNextStartedActivity returns null.
        activityModel.getConfigLiveData().setValue(config("{\"youtubeUrl\":null}"));
        drawer(screen, R.id.nav_youtube);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void rateUsFallsBackToTheWebWithoutAStoreApp() {
        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // market URI fails and rate us must fall back.
        shadowOf(screen.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.rd.allwishes.greetingmaker"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URI is given a resolving activity, so the fallback is the one intent that
        // can start.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(web, browser);
        drawer(screen, R.id.nav_rate_us);
        assertEquals(web.getData(), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void serverMessageShowsOnlyForAnotherAppVersion() {
        waitFor(() -> current(screen) instanceof HomeFragment && ((HomeFragment) current(screen)).getViewModel() != null);
        HomeViewModel model = (HomeViewModel) ((HomeFragment) current(screen)).getViewModel();
        waitFor(() -> model.getConfigLiveData().getValue() != null);
        String message = "\"showMessage\":\"1\",\"messageTitle\":\"Update\",\"messageText\":\"A new version\","
                + "\"messageButtonText\":\"Get it\",\"messageButtonLink\":\"https://example.com\"";
        // appVersion "1176" shows no dialog, while the same message with "1177" does.
        model.getConfigLiveData().setValue(config("{" + message + ",\"appVersion\":\"1176\"}"));
        // Robolectric resets its shadow state between tests, so null here means this config showed
        // nothing.
        assertNull(ShadowDialog.getLatestDialog());
        model.getConfigLiveData().setValue(config("{" + message + ",\"appVersion\":\"1177\"}"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("A new version", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void failedPageShowsTheNoInternetDialogAndRetries() {
        HomeViewModel model = (HomeViewModel) ((HomeFragment) current(screen)).getViewModel();
        waitFor(() -> model.getCategoriesLiveData().getValue() != null);
        Object firstPage = model.getCategoriesLiveData().getValue();
        // A download state carrying an IOException makes the screen show the no-internet dialog.
        model.getDownloadState().setValue(new ErrorData(new IOException("offline"), ""));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unable to reach the server. Please try again!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button retries, which replaces the categories value.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The check compares by reference, so any newly posted page object passes, even one equal
        // in content.
        waitFor(() -> model.getCategoriesLiveData().getValue() != firstPage);
    }

    @Test
    public void searchReturnsThePickedCategoryToHome() {
        waitFor(() -> homeList().getAdapter().getItemCount() >= 12);
        shadowOf(screen).clickMenuItem(R.id.home_search);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // SearchActivity is built from the recorded request, since Robolectric does not launch it.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, request).setup().get();
        SearchView searchView = (SearchView) search.getSupportActionBar().getCustomView();
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // A single letter gives no results within 300 ms, while "birth" gives two.
        searchView.setQuery("b", false);
        pause(300);
        assertEquals(0, results.getAdapter().getItemCount());
        searchView.setQuery("birth", false);
        waitFor(() -> results.getAdapter().getItemCount() == 2 && results.getChildCount() == 2);
        results.getChildAt(0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals("Happy Birthday", picked.getStringExtra("name"));
        // The category id comes back as a String extra.
        assertEquals("103", picked.getStringExtra("old_cat_id"));
        // Hands the result back as the system would; idling lets HomeScreen navigate to the
        // selection screen with categoryName.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.selectionDestination, nav(screen).getCurrentDestination().getId());
        assertEquals("Happy Birthday", nav(screen).getCurrentBackStackEntry().getArguments().getString("categoryName"));
    }

    @Test
    public void selectionHidesTheCardsTheConfigTurnsOff() {
        HomeViewModel model = (HomeViewModel) ((HomeFragment) current(screen)).getViewModel();
        waitFor(() -> model.getConfigLiveData().getValue() != null && homeList().getChildCount() > 3);
        // The flags are strings: wishes images on, GIFs and messages off.
        model.getConfigLiveData().setValue(config("{\"isWishesImages\":\"1\",\"isGifImages\":\"0\",\"isMsg\":\"0\"}"));
        homeList().findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.selectionDestination, nav(screen).getCurrentDestination().getId());
        SelectionFragment selection = (SelectionFragment) current(screen);
        // The third card leads to GIFs and the sixth to messages, so those two are hidden, while
        // the fifth, wishes images, stays shown.
        assertEquals(View.VISIBLE, selection.getBinding().firstCard.getVisibility());
        assertEquals(View.VISIBLE, selection.getBinding().fifthCard.getVisibility());
        assertEquals(View.GONE, selection.getBinding().thirdCard.getVisibility());
        assertEquals(View.GONE, selection.getBinding().sixthCard.getVisibility());
    }
}
