/*
 * Builds one lazily created Retrofit proxy for the Unsplash REST endpoints, backed by the OkHttp
 * client from OkHttpClientHolder, and hands it out through getApi. The random-photos call comes
 * back as an RxJava Flowable. The collection-photos call returns a plain Call that the caller must
 * execute or enqueue.
 */
package app.wallpaper.network;

import com.sc.app.wallpaper.bean.unsplashrandom.UnsplashCollectionItem;

import app.wallpaper.util.http.OkHttpClientHolder;
import app.wallpaper.util.http.ResponseConverterFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Flowable;

public class UnsplashClient {

    public static UnsplashApi getApi() {
        // The proxy is built on the first call only; later calls return the cached apiInstance.
        if (apiInstance == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // The unsplash.base.url system property can override the base URL. The endpoint paths
            // begin with '/', so they resolve against the host and drop any path in that base.
            builder.baseUrl(System.getProperty("unsplash.base.url", "https://api.unsplash.com/"));
            builder.client(OkHttpClientHolder.getClient());
            // Retrofit tries converter factories in the order they were added, so
            // ResponseConverterFactory gets the first chance at each body and Gson handles only
            // the types it declines.
            builder.addConverterFactory(new ResponseConverterFactory());
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            apiInstance = builder.build().create(UnsplashApi.class);
        }

        return apiInstance;
    }

    static UnsplashApi apiInstance;

    public interface UnsplashApi {

        @GET("/photos/random")
        Flowable<List<UnsplashCollectionItem>> getRandomPhotos(@Query("collections") String collection, @Query("count") int count, @Query("client_id") String clientId);

        @GET("/collections/{id}/photos")
        Call<List<UnsplashCollectionItem>> getCollectionPhotos(@Path("id") String collectionId,
                                                                         @Query("page") int pageNum,
                                                                         @Query("per_page") int pagesize,
                                                                         @Query("client_id") String clientId);

    }

}
