/*
 * Checks the privacy and terms pages by navigating to their graph destinations on one HomeScreen.
 * Each page fetches its HTML from WishesServer and loads it into a WebView. The open helper finds
 * the shown page through the navigation host and polls the WebView's shadow until a
 * loadDataWithBaseURL call has been recorded. The test then reads that call's data, MIME type and
 * encoding.
 */
package com.rd.allwishes.greetingmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import wishesserver.WishesServer;

/** The privacy policy and terms pages, reached by their graph ids, show the server's CMS pages. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPagesTest {
    @BeforeClass
    public static void startServer() {
        WishesServer.startForTests();
    }

    /** Opens the destination and waits until its WebView got the page's HTML, as UTF-8 text rather than URL-encoded data. */
    private static ShadowWebView.LoadDataWithBaseURL open(HomeScreen screen, int destination) throws InterruptedException {
        // Navigates by destination id, so the menu and drawer are not involved.
        Navigation.findNavController(screen, R.id.nav_host_fragment).navigate(destination);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the page the host shows now, which changes with each
        // open.
        Fragment page = host.getChildFragmentManager().getPrimaryNavigationFragment();
        ShadowWebView webView = shadowOf((WebView) page.getView().findViewById(R.id.webView));
        // Polls at most 500 times; each round sleeps 20 ms of real time for the network reply and
        // advances the looper by 20 ms, so it waits about ten seconds in all. If nothing loads,
        // this returns null and the caller's field access fails.
        for (int i = 0; i < 500 && webView.getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return webView.getLastLoadDataWithBaseURL();
    }

    @Test
    public void privacyAndTermsShowTheServersPages() throws InterruptedException {
        HomeScreen screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
        ShadowWebView.LoadDataWithBaseURL privacy = open(screen, R.id.privacyFragment);
        assertTrue(privacy.data.contains("<h3>Privacy policy</h3>"));
        assertEquals("text/html", privacy.mimeType);
        // The encoding is checked because HTML loaded with another encoding would be treated as
        // URL-encoded data.
        assertEquals("UTF-8", privacy.encoding);
        // The second open reuses the same activity, so the terms page replaces the privacy page in
        // the host.
        assertTrue(open(screen, R.id.termsFragment).data.contains("<h3>Terms and conditions</h3>"));
    }
}
