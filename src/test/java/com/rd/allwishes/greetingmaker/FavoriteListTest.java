/*
 * Checks the drawer's Send Card list, which shows the favourites stored in the app database and
 * opens a different activity for each favourite type. Favourites are created either through the
 * card list's icons or by store, which inserts straight through DatabaseManager; the database is
 * reset before and after every test. A row tap starts an activity for a result, and the tests read
 * its class and extras from Robolectric: type "1" opens ImageEditActivity, "2" FrameImageActivity
 * with the stored JSON and "3" WallpaperActivity. The newest favourite is listed first, and a
 * row's imageShare button deletes it.
 */
package com.rd.allwishes.greetingmaker;

import static com.rd.allwishes.greetingmaker.Steps.click;
import static com.rd.allwishes.greetingmaker.Steps.current;
import static com.rd.allwishes.greetingmaker.Steps.drawer;
import static com.rd.allwishes.greetingmaker.Steps.openSelectionCard;
import static com.rd.allwishes.greetingmaker.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elvizo.apis.db.DatabaseManager;
import com.elvizo.apis.db.models.Favorite;
import com.elvizo.apis.models.banners.BannerData;
import com.elvizo.business.utils.SessionManager;
import com.rd.allwishes.greetingmaker.ui.banners.BannerFragment;
import com.rd.allwishes.greetingmaker.ui.favorite.FavoriteFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import wishesserver.WishesServer;

/** The drawer's Send Card list of the stored favourites, from HomeScreen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteListTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private HomeScreen screen;

    @BeforeClass
    public static void startServer() {
        WishesServer.startForTests();
    }

    @Before
    @After
    public void freshDatabase() {
        // One method serves as both the Before and the After hook, so no stored favourite carries
        // over between tests.
        Steps.freshDatabase();
    }

    private DatabaseManager database() {
        return ((CustomApplication) app).getDatabaseManager();
    }

    private void store(Favorite favorite) throws InterruptedException {
        // insert is a suspend function, so it is called from Java through runBlocking with the
        // continuation as its last argument, and the row is stored before store returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> database().insert(favorite, done));
    }

    /** Opens the drawer's Send Card item and waits for its rows. */
    private RecyclerView openFavourites(int rows) {
        drawer(screen, R.id.nav_send_card);
        assertTrue(current(screen) instanceof FavoriteFragment);
        RecyclerView list = current(screen).requireView().findViewById(R.id.itemList);
        // The list fills asynchronously, so both the item count and the bound rows are awaited.
        waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    private Intent tap(RecyclerView list, int position) {
        click(list.findViewHolderForAdapterPosition(position).itemView);
        // A row tap starts its activity for a result, and that most recent start is returned.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    @Test
    public void cardsFavouritedInTheCardListShowNewestFirstAndOpenTheImageEditor() {
        new SessionManager(app).setBooleanValue("is_login", true);
        screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
        RecyclerView list = openSelectionCard(screen, R.id.fourthCard);
        BannerFragment cards = (BannerFragment) current(screen);
        // The first page has ten cards, and two bound rows are enough to favourite rows 0 and 1.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() >= 2);
        for (int row = 0; row < 2; row++) {
            click(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.secondImage));
            // The expected count is copied into an effectively final local so the lambda can
            // capture it: 1 after the first tap, 2 after the second.
            int stored = row + 1;
            waitFor(() -> database().getCatLike(cards.getCategoryId()).size() == stored);
        }
        // The card at position 1 was favourited last, so it is the newest favourite.
        BannerData newest = (BannerData) cards.getAdapter().getCurrentList().get(1);

        // The newest favourite sits at position 0 of the Send Card list.
        Intent intent = tap(openFavourites(2), 0);
        assertEquals("com.rd.allwishes.greetingmaker.photoeditor.first.ImageEditActivity", intent.getComponent().getClassName());
        assertEquals((int) newest.getId(), intent.getIntExtra("id", -1));
        assertEquals(newest.getImage(), intent.getStringExtra("URL"));
        assertEquals(cards.getCategoryId(), intent.getIntExtra("cat_id", -1));
    }

    @Test
    public void framesAndWallpapersOpenTheirScreens() throws InterruptedException {
        store(new Favorite(0, 21, 5, "t21", "i21", 0, "2", "{\"id\":21}"));
        // The frame is stored before the wallpaper, so the wallpaper is newer and shows at
        // position 0.
        store(new Favorite(0, 31, 6, "t31", "i31", 0, "3", ""));
        screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
        RecyclerView list = openFavourites(2);

        Intent wallpaper = tap(list, 0);
        assertEquals("com.rd.allwishes.greetingmaker.frames.WallpaperActivity", wallpaper.getComponent().getClassName());
        // The wallpaper intent carries the image id, image URL and category id of the stored row.
        assertEquals(31, wallpaper.getIntExtra("id", -1));
        assertEquals("i31", wallpaper.getStringExtra("URL"));
        assertEquals(6, wallpaper.getIntExtra("cat_id", -1));

        Intent frame = tap(list, 1);
        assertEquals("com.rd.allwishes.greetingmaker.frames.FrameImageActivity", frame.getComponent().getClassName());
        // The frame intent carries the stored JSON string unchanged, together with the category
        // id.
        assertEquals("{\"id\":21}", frame.getStringExtra("data"));
        assertEquals(5, frame.getIntExtra("cat_id", -1));
    }

    @Test
    public void removingAFavouriteDeletesItFromTheDatabaseAndTheList() throws InterruptedException {
        store(new Favorite(0, 11, 3, "t11", "i11", 0, "1", ""));
        store(new Favorite(0, 12, 3, "t12", "i12", 0, "1", ""));
        screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
        RecyclerView list = openFavourites(2);

        // Position 0 holds the newer favourite, image 12, and its imageShare button deletes it.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageShare));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, database().getCatLike(3).size());
        // Only image 11 is left under category 3.
        assertEquals(11, database().getCatLike(3).get(0).getImageId());
        // The remaining favourite moves to position 0 and opens with its own URL.
        assertEquals("i11", tap(list, 0).getStringExtra("URL"));
    }
}
