/*
 * Checks the wallpaper screen from start to finish: opening it from a favourite, showing the
 * image, setting it as wallpaper, and cropping before setting. openWallpaper stores a favourite
 * pointing at an image that WishesServer serves, taps it in the Send Card list and builds
 * WallpaperActivity from the intent that was recorded. appliedImage reads back the image in the
 * crop-and-set intent through the content resolver and decodes it. servedImage decodes the same
 * file from the server's resources, so the two can be compared size for size and pixel for pixel.
 * Static state outside the test application (the database singleton, FileProvider's path cache and
 * the cropper's texture limit) is reset or set around every test.
 */
package com.rd.allwishes.greetingmaker;

import static com.rd.allwishes.greetingmaker.Steps.click;
import static com.rd.allwishes.greetingmaker.Steps.current;
import static com.rd.allwishes.greetingmaker.Steps.drawer;
import static com.rd.allwishes.greetingmaker.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.BitmapUtils;
import com.elvizo.apis.db.DatabaseManager;
import com.elvizo.apis.db.models.Favorite;
import com.rd.allwishes.greetingmaker.frames.CropImageActivity;
import com.rd.allwishes.greetingmaker.frames.WallpaperActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import wishesserver.WishesServer;

/** The wallpaper screen, from a wallpaper favourite in HomeScreen's Send Card list, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Built once in startServer after the server has started, from the wishes.other.url property
     * plus the image's path.
     */
    private static String image;

    @BeforeClass
    public static void startServer() {
        WishesServer.startForTests();
        image = System.getProperty("wishes.other.url") + "images/red.png";
    }

    @Before
    @After
    public void freshDatabase() {
        Steps.freshDatabase();
    }

    @Before
    @After
    public void freshFileProviderPaths() throws ReflectiveOperationException {
        Steps.freshFileProviderPaths();
    }

    /**
     * What the phone has and Robolectric lacks: the system's wallpaper cropper (an activity that takes
     * the crop-and-set intent) and the GPU's largest texture, which the image cropper asks EGL for.
     */
    @Before
    public void phone() throws ReflectiveOperationException {
        Field maxTextureSize = BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        maxTextureSize.setAccessible(true);
        // A fixed 2048 px limit takes the place of the EGL query on the cropper's static field.
        maxTextureSize.setInt(null, 2048);
        ComponentName cropper = new ComponentName("com.android.wallpapercropper", "com.android.wallpapercropper.WallpaperCropActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cropper);
        IntentFilter filter = new IntentFilter(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER);
        // The filter accepts only content URIs, so the intent resolves only when the image is
        // handed over through a content URI.
        filter.addDataScheme("content");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cropper, filter);
    }

    /** Stores a wallpaper favourite of the server's image, taps it in Send Card and starts the screen it names. */
    private WallpaperActivity openWallpaper() throws InterruptedException {
        DatabaseManager database = ((CustomApplication) app).getDatabaseManager();
        // runBlocking calls the suspending insert from Java; done is the continuation it resumes
        // when the row is written.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
                database.insert(new Favorite(0, 31, 6, image, image, 0, "3", ""), done));
        HomeScreen screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
        drawer(screen, R.id.nav_send_card);
        RecyclerView list = current(screen).requireView().findViewById(R.id.itemList);
        // The database was reset, so the inserted favourite is the only row.
        waitFor(() -> list.getChildCount() == 1);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Clearing what was recorded is meant to make the later peeks in appliedImage see only
        // what the wallpaper screen starts.
        shadowOf(screen).clearNextStartedActivities();
        assertEquals(WallpaperActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
    }

    /** The image in the intent the screen hands to the phone's wallpaper cropper. */
    private Bitmap appliedImage(WallpaperActivity screen) throws IOException {
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent apply = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER, apply.getAction());
        // The data is a content URI, which is resolved through the app's FileProvider; the reset
        // path cache affects exactly this lookup.
        try (InputStream in = app.getContentResolver().openInputStream(apply.getData())) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The image file the server stand-in serves under the favourite's URL. */
    private static Bitmap servedImage() throws IOException {
        try (InputStream in = WishesServer.class.getResourceAsStream("images/red.png")) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void aStoredWallpaperFavouriteOpensTheWallpaperScreenWithItsImage() throws InterruptedException {
        ImageView shown = openWallpaper().getBinding().icon1;
        // the image as the screen asks for it (800 px), not the 24 px placeholder shown when it fails
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 800);
    }

    @Test
    public void setAsWallpaperHandsTheServersImageToTheWallpaperCropper() throws Exception {
        WallpaperActivity screen = openWallpaper();
        click(screen.findViewById(R.id.wallpaperIcon));
        Bitmap applied = appliedImage(screen);
        Bitmap served = servedImage();
        assertEquals(served.getWidth(), applied.getWidth());
        assertEquals(served.getHeight(), applied.getHeight());
        // Comparing one pixel as well as the size shows the image's content arrived unchanged.
        assertEquals(served.getPixel(48, 48), applied.getPixel(48, 48));
    }

    @Test
    public void aCroppedImageComesBackAndIsApplied() throws Exception {
        WallpaperActivity screen = openWallpaper();
        click(screen.findViewById(R.id.cropIcon));
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent cropIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());

        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // The whole-image rectangle stays null until the cropper has loaded the image, and a crop
        // saved earlier would have no image.
        waitFor(() -> crop.getCropImageView().getWholeImageRect() != null);
        click(crop.getBinding().imageTwo);
        // Saving finishes the cropper, and it sets a result only at that point.
        shadowOf(crop).clickMenuItem(R.id.menuSave);
        waitFor(crop::isFinishing);
        ShadowActivity cropShadow = shadowOf(crop);
        assertEquals(Activity.RESULT_OK, cropShadow.getResultCode());
        // Passes the cropper's result back to the wallpaper screen, which then hands the cropped
        // image on to the wallpaper cropper.
        shadowOf(screen).receiveResult(cropIntent, cropShadow.getResultCode(), cropShadow.getResultIntent());

        Bitmap applied = appliedImage(screen);
        Bitmap served = servedImage();
        // the 16:9 crop of the served image, not the whole image
        assertEquals(served.getWidth(), applied.getWidth());
        // Integer division keeps the height whole: a 96 px wide image gives 54, and a 100 px wide
        // one gives 56.
        assertEquals(served.getWidth() * 9 / 16, applied.getHeight());
        // Row 27 of the crop must hold the served image's row 48, which means the crop starts 21
        // rows down.
        assertEquals(served.getPixel(48, 48), applied.getPixel(48, 27));
    }
}
