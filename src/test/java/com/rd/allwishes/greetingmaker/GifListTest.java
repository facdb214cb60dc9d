/*
 * Tests GifFragment, the list of a category's messages, GIFs and wishes images, along with the
 * drawer's message list. Each test builds a new HomeScreen. openCard moves from home to the
 * selection screen of the category at home list position 2, taps a card and checks that
 * gifFragment is the destination. list() gives the laid-out rows, while items() gives the
 * adapter's submitted data, including rows not yet on screen. Content arrives from WishesServer
 * asynchronously, so assertions wait on one of these two.
 */
package com.rd.allwishes.greetingmaker;

import static com.rd.allwishes.greetingmaker.Steps.click;
import static com.rd.allwishes.greetingmaker.Steps.current;
import static com.rd.allwishes.greetingmaker.Steps.drawer;
import static com.rd.allwishes.greetingmaker.Steps.nav;
import static com.rd.allwishes.greetingmaker.Steps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.elvizo.apis.models.custom.wp.WPContent;
import com.rd.allwishes.greetingmaker.ui.gif.GifFragment;
import com.rd.allwishes.greetingmaker.ui.home.HomeFragment;
import com.rd.allwishes.greetingmaker.ui.selection.SelectionFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import wishesserver.WishesServer;

/** A category's wishes images, GIFs and messages (GifFragment), from HomeScreen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GifListTest {
    /**
     * Rebuilt before every test, so navigation state never carries over between tests.
     */
    private HomeScreen screen;

    @BeforeClass
    public static void startServer() {
        WishesServer.startForTests();
    }

    @Before
    public void start() {
        screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    private RecyclerView list() {
        // The cast only holds while GifFragment is the current fragment; anywhere else it throws
        // ClassCastException.
        return ((GifFragment) current(screen)).getBinding().itemList;
    }

    private List<?> items() {
        // getCurrentList holds every loaded item, while getChildCount counts only the rows laid
        // out on screen.
        return ((ListAdapter<?, ?>) list().getAdapter()).getCurrentList();
    }

    /** Opens the first category (Good Morning, old id 101) and taps the given card of its selection screen. */
    private void openCard(int card) {
        // After popBackStack the screen is back on the selection screen, so the home step is
        // skipped and the same category is reused.
        if (!(current(screen) instanceof SelectionFragment)) {
            // Position 2 only gets a view holder once more than three home rows are laid out.
            waitFor(() -> current(screen) instanceof HomeFragment && ((HomeFragment) current(screen)).getBinding().recyclerView.getChildCount() > 3);
            // On the home list the first two positions have other view types, and adapter position
            // 2 is the first category row.
            click(((HomeFragment) current(screen)).getBinding().recyclerView.findViewHolderForAdapterPosition(2).itemView);
        }
        click(((SelectionFragment) current(screen)).getBinding().getRoot().findViewById(card));
        assertEquals(R.id.gifFragment, nav(screen).getCurrentDestination().getId());
    }

    /**
     * Depth-first search in child order that returns the first TextView's text, or null when there
     * is none.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        // The instanceof test is in the loop condition, so a view that is not a ViewGroup ends the
        // loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    @Test
    public void selectionCardsOpenTheCategorysMessagesGifsAndWishesImages() {
        // The sixth card leads to the messages, which show three rows.
        openCard(R.id.sixthCard);
        waitFor(() -> list().getChildCount() == 3);
        assertEquals("Good morning! May your coffee be strong and your day be kind.", firstText(list().getChildAt(0)));

        // 12 GIFs: the first page holds 10, the next comes once the list's end shows
        nav(screen).popBackStack();
        // Idling applies the back navigation before openCard reads the current fragment.
        shadowOf(Looper.getMainLooper()).idle();
        openCard(R.id.thirdCard);
        // Children are awaited too, so the scroll below acts on a laid-out list.
        waitFor(() -> items().size() == 10 && list().getChildCount() > 0);
        assertTrue(((WPContent) items().get(0)).getImgName().endsWith(".gif"));
        // Position 9 is the last of the first 10 items; showing it asks for the next page, giving
        // 10 + 2 = 12.
        list().scrollToPosition(9);
        waitFor(() -> items().size() == 12);

        nav(screen).popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        // The fifth card leads to the wishes images, whose names end in .png.
        openCard(R.id.fifthCard);
        waitFor(() -> items().size() == 3);
        assertTrue(((WPContent) items().get(0)).getImgName().endsWith(".png"));
    }

    @Test
    public void drawerSmsOpensEveryCategorysMessages() {
        drawer(screen, R.id.nav_sms);
        assertEquals(R.id.nav_sms, nav(screen).getCurrentDestination().getId());
        // Seven messages, more than the three one category shows, because the drawer list spans
        // every category.
        waitFor(() -> current(screen) instanceof GifFragment && items().size() == 7);
    }

    @Test
    public void messageButtonsCopyAndShareTheText() {
        openCard(R.id.sixthCard);
        waitFor(() -> list().getChildCount() == 3);
        // The second row; its copy and share buttons must both produce the same text.
        View row = list().getChildAt(1);
        // The message text followed by the suffix the app appends when it copies or shares.
        String shared = "A new day, a new start. Good morning!. Get more messages: https://greetings.example/text";

        // imageStart copies the text to the system clipboard.
        row.findViewById(R.id.imageStart).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shared, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the Facebook button sends the text to the Facebook app once it is installed
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Installing the package in the shadow package manager makes the app see it as present, so
        // imageCover sends straight to it.
        shadowOf(screen.getPackageManager()).installPackage(facebook);
        row.findViewById(R.id.imageCover).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.facebook.katana", send.getPackage());
        assertEquals(shared, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void gifShareButtonSendsTheShownGif() throws IOException {
        openCard(R.id.thirdCard);
        waitFor(() -> list().getChildCount() > 0);
        View row = list().getChildAt(0);
        // The GIF's ImageView is the first child of the row's first child, so this depends on the
        // row layout.
        ImageView gif = (ImageView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0);
        // The drawable becomes a GifDrawable only once Glide has loaded and decoded the GIF.
        waitFor(() -> gif.getDrawable() instanceof GifDrawable);
        row.findViewById(R.id.image3).performClick();
        // the GIF is written to the cache on a worker and shared from there through the FileProvider
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/gif", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        String name = ((WPContent) items().get(0)).getImgName();
        // The served file is the last path segment of imgName under images/, so a name like
        // a/b/x.gif reads images/x.gif.
        try (InputStream served = WishesServer.class.getResourceAsStream("images/" + name.substring(name.lastIndexOf('/') + 1))) {
            // The shared URI's last path segment names the file written to the cache directory;
            // its bytes must equal those served.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(screen.getCacheDir(), uri.getLastPathSegment()).toPath()));
        }
        // a GIF for an app that is not installed says so
        row.findViewById(R.id.image4).performClick();
        String missing = screen.getString(R.string.app_not_installed, "Twitter");
        waitFor(() -> missing.equals(ShadowToast.getTextOfLatestToast()));
    }
}
