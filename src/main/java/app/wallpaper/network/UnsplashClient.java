package app.wallpaper.network;

import com.sc.app.wallpaper.bean.unsplashrandom.UnsplashCollectionItem;

import app.wallpaper.util.http.OkHttpClientHolder;
import app.wallpaper.util.http.ResponseConverterFactory;

import java.util.List;

import k.b0.d_2;
import k.b0.o;
import k.b0.p;
import k.u;
import k.z.a.h_2;

public class UnsplashClient {

    public static UnsplashApi getApi() {
        // The instance is built on the first call and the same one is returned afterwards.
        if (apiInstance == null) {
            u.b b = new u.b();
            b.a("https://api.unsplash.com/");
            b.a(OkHttpClientHolder.getClient());
            b.a(new ResponseConverterFactory());
            b.a(k.a0.a.a.a());
            b.a(h_2.a());
            apiInstance = b.a().a(UnsplashApi.class);
        }

        return apiInstance;
    }

    /**
     * This stays null until getApi first runs.
     */
    static UnsplashApi apiInstance;

    /**
     * The clientId argument is sent with every request, so callers must pass it each time.
     */
    public interface UnsplashApi {

        @d_2("/photos/random")
        f.a.d_2<List<UnsplashCollectionItem>> getRandomPhotos(@p("collections") String collection, @p("count") int count, @p("client_id") String clientId);

        @d_2("/collections/{id}/photos")
        k.d_2<List<UnsplashCollectionItem>> getCollectionPhotos(@o("id") String collectionId,
                                                                @p("page") int pageNum,
                                                                @p("per_page") int pagesize,
                                                                @p("client_id") String clientId);

    }

}
