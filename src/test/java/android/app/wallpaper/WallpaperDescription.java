/*
 * Stand-in for Android 16's android.app.wallpaper.WallpaperDescription, which the SDK 35 android-all
 * that the tests run on lacks. Robolectric 4.18.1's ShadowWallpaperManager names it in its method
 * signatures, so without it android.app.WallpaperManager cannot load at all. Only the name is needed:
 * on SDK 35 nothing creates one.
 */
package android.app.wallpaper;

/**
 * Final and empty, so nothing in the tests can subclass it or call anything on it.
 */
public final class WallpaperDescription {
}
