/*
 * Builds HomeScreen under Robolectric, opens a category's card list through the fourth selection
 * card or its frame list through the second, and checks paging, the paid badge, favourites and the
 * login or upgrade detours. open builds a fresh screen for each test and waits for the expected
 * item count and some laid-out rows, because the lists fill asynchronously. Favourites are read
 * back from the app's DatabaseManager by category id, and the database is reset before and after
 * every test so nothing stored leaks between tests. Logged-in tests set SessionManager's
 * "is_login" flag before the screen is built.
 */
package com.rd.allwishes.greetingmaker;

import static com.rd.allwishes.greetingmaker.Steps.click;
import static com.rd.allwishes.greetingmaker.Steps.current;
import static com.rd.allwishes.greetingmaker.Steps.logIn;
import static com.rd.allwishes.greetingmaker.Steps.nav;
import static com.rd.allwishes.greetingmaker.Steps.openSelectionCard;
import static com.rd.allwishes.greetingmaker.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elvizo.apis.db.models.Favorite;
import com.elvizo.apis.models.banners.BannerData;
import com.elvizo.business.utils.SessionManager;
import com.rd.allwishes.greetingmaker.billing.UpgradeActivity;
import com.rd.allwishes.greetingmaker.ui.banners.BannerFragment;
import com.rd.allwishes.greetingmaker.ui.auth.ui.login.LoginFragment;
import com.rd.allwishes.greetingmaker.ui.banners.FrameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.error.WishBaseFragment;

import wishesserver.WishesServer;

/** A category's cards and frames, from HomeScreen through the selection screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BannerListTest {
    /**
     * The application is cast to CustomApplication to reach its DatabaseManager.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private HomeScreen screen;

    @BeforeClass
    public static void startServer() {
        WishesServer.startForTests();
    }

    /**
     * Because this one method is both the Before and the After hook, each test starts with an
     * empty database and leaves none of its rows behind.
     */
    @Before
    @After
    public void freshDatabase() {
        Steps.freshDatabase();
    }

    /** Starts the app, opens the first category (Good Morning: 12 cards, 2 frames) and taps a card of the selection screen. */
    private RecyclerView open(int selectionCard, int items) {
        screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
        RecyclerView list = openSelectionCard(screen, selectionCard);
        // The wait covers both the item count and at least min(items, 3) bound rows: 3 for the 10
        // cards and 2 for the 2 frames, so row(list, 2) or row(list, 1) has a view holder.
        waitFor(() -> list.getAdapter().getItemCount() == items && list.getChildCount() >= Math.min(items, 3));
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers ask only for rows that the waits have bound.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<Favorite> favourites(int categoryId) {
        return ((CustomApplication) app).getDatabaseManager().getCatLike(categoryId);
    }

    private static boolean holds(List<Favorite> favourites, int imageId) {
        // Matches on image id alone, whatever the favourite's type.
        return favourites.stream().anyMatch(f -> f.getImageId() == imageId);
    }

    @Test
    public void cardsShowTheServersPageAndTheNextOnScroll() {
        RecyclerView list = open(R.id.fourthCard, 10);
        assertTrue(current(screen) instanceof BannerFragment);
        // every third card is paid and shows the badge
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.thirdImage).getVisibility());
        // Position 2 is the first paid card, so it shows the badge and position 1 does not.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.thirdImage).getVisibility());
        // Scrolling to the last of the 10 loaded cards makes the list fetch page 2, which brings
        // it to the category's 12 cards.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void favouritingLoggedOutLeadsToLogin() {
        RecyclerView list = open(R.id.fourthCard, 10);
        click(row(list, 0).findViewById(R.id.secondImage));
        // Without a login the favourite tap stores nothing and moves to the login destination.
        assertEquals(R.id.reset_return_destination, nav(screen).getCurrentDestination().getId());
    }

    /** Logs in as the demo user on the login screen, which then returns to the list. */
    private RecyclerView logInAndReturn() {
        assertEquals(R.id.reset_return_destination, nav(screen).getCurrentDestination().getId());
        logIn(screen, "demo@example.com", "demo1234");
        // Waits until the login fragment is gone and the list it returned to has bound more than
        // one row, so callers can read row 1.
        waitFor(() -> !(current(screen) instanceof LoginFragment) && ((WishBaseFragment) current(screen)).getRecyclerView().getChildCount() > 1);
        return ((WishBaseFragment) current(screen)).getRecyclerView();
    }

    @Test
    public void aFrameFavouritedLoggedOutShowsAsFavouriteOnceTheUserLogsIn() {
        RecyclerView list = open(R.id.secondCard, 2);
        click(row(list, 1).findViewById(R.id.secondImage));
        RecyclerView shown = logInAndReturn();
        assertTrue(current(screen) instanceof FrameFragment);
        // The favourite state shows only as the favorite_selected drawable, so its resource id is
        // read through Robolectric's shadow; the wait covers the list rebinding after login.
        waitFor(() -> shadowOf(((ImageView) row(shown, 1).findViewById(R.id.secondImage)).getDrawable()).getCreatedFromResId() == R.drawable.favorite_selected);
    }

    @Test
    public void aPaidCardTappedLoggedOutLeadsToTheUpgradeOnceTheUserLogsIn() {
        RecyclerView list = open(R.id.fourthCard, 10);
        click(row(list, 2));
        // A paid card opens a dialog whose positive button asks for the upgrade, which a
        // logged-out user must first log in for.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        logInAndReturn();
        // After login the upgrade activity is started for a result, so the pending request carried
        // on past the login.
        assertEquals(UpgradeActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void loggedInFavouritesAreStoredAndRemovedAndPaidCardsLeadToTheUpgrade() {
        // With the flag set before the screen is built, taps act directly instead of going through
        // login.
        new SessionManager(app).setBooleanValue("is_login", true);
        RecyclerView list = open(R.id.fourthCard, 10);
        BannerFragment cards = (BannerFragment) current(screen);
        // The first card's id, read from the adapter's list, is the image id the stored favourite
        // must carry.
        int imageId = ((BannerData) cards.getAdapter().getCurrentList().get(0)).getId();
        click(row(list, 0).findViewById(R.id.secondImage));
        waitFor(() -> holds(favourites(cards.getCategoryId()), imageId));
        // Cards are stored with favourite type "1"; frames use "2", as the last test shows.
        assertEquals("1", favourites(cards.getCategoryId()).get(0).getFavType());
        // A second tap on the same icon turns the favourite off and deletes its row.
        click(row(list, 0).findViewById(R.id.secondImage));
        waitFor(() -> !holds(favourites(cards.getCategoryId()), imageId));

        click(row(list, 2));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Logged in, the positive button goes straight to the upgrade activity.
        assertEquals(UpgradeActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void framesShowAndAFavouriteFrameKeepsItsJson() {
        new SessionManager(app).setBooleanValue("is_login", true);
        RecyclerView list = open(R.id.secondCard, 2);
        FrameFragment frames = (FrameFragment) current(screen);
        BannerData frame = (BannerData) frames.getAdapter().getCurrentList().get(1);
        click(row(list, 1).findViewById(R.id.secondImage));
        waitFor(() -> holds(favourites(frames.getCategoryId()), frame.getId()));
        Favorite stored = favourites(frames.getCategoryId()).get(0);
        assertEquals("2", stored.getFavType());
        // The stored object string is the frame as JSON, so decoding it with the fragment's own
        // Gson gives back the same image.
        assertEquals(frame.getImage(), frames.getGson().fromJson(stored.getObjString(), BannerData.class).getImage());
    }
}
