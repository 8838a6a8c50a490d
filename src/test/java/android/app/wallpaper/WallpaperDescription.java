package android.app.wallpaper;

/** Test-only: the API 36 class Robolectric 4.18.1's wallpaper shadow names in its signatures; absent from the SDK 35 jar. */
public final class WallpaperDescription {
}
