/*
 * Starts the app the way a phone would: WishesServer first, then HomeScreen under Robolectric's
 * native graphics on a fixed screen size. The test waits for the category list to load and lay
 * out, gives the images time to arrive, and draws the whole window into a bitmap that is saved as
 * a PNG file. It asserts nothing; its output is the saved image and two printed lines.
 */
package com.rd.allwishes.greetingmaker;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import wishesserver.WishesServer;

/**
 * The app's start (README): the server stand-in, then HomeScreen, the launcher activity, on
 * Robolectric as the phone; what the screen shows once the categories are in is written to
 * target/home-screen.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Prints whatever startForTests returns, so the server's location appears in the test
        // output.
        System.out.println("server stand-in at " + WishesServer.startForTests());
        HomeScreen screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits until the adapter has at least three items and three rows are laid out, or gives
        // up after 400 rounds of 10 ms sleep and 25 ms of looper time.
        for (int i = 0; i < 400 && (list.getAdapter().getItemCount() < 3 || list.getChildCount() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(10);
        }
        // There is no condition to wait on for the images, so this always runs the full 50 rounds.
        for (int i = 0; i < 50; i++) { // the images come in from the server
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(30);
        }
        View root = screen.getWindow().getDecorView();
        // The size is the decor view's laid-out size; with the configured w411dp-h820dp at xhdpi,
        // that is 822 by 1640 pixels if the decor fills the display.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so this fails if target does not exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("HomeScreen shows " + list.getAdapter().getItemCount() + " rows: target/home-screen.png");
    }
}
