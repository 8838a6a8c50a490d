/*
 * Builds one OkHttpClient with default settings when the class loads and always hands out that
 * same instance; the class can't be instantiated.
 */
package app.wallpaper.util.http;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client of the app, shared by Retrofit and Glide.
 */
public final class OkHttpClientHolder {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OkHttpClientHolder() {
    }

    public static OkHttpClient getClient() {
        return CLIENT;
    }
}
