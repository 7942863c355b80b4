/*
 * Declares Retrofit GET endpoints for genre album pages and genre indexes, each returning an
 * RxJava Observable of the parsed response. The album path fixes the platform and a page size of
 * 24, while the other values come from the annotated parameters.
 */
package app.api;

import com.obleza.main.model.CategorySearch;
import com.obleza.main.model.CategorySearchResultModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CategoryService {
    /**
     * The request header max-age=14400 accepts a response no older than 14400 seconds (four
     * hours).
     */
    @GET("/albums_page/{genre_id}?platform=mobile-android&page_size=24")
    @Headers({"Cache-Control:max-age=14400"})
    Observable<CategorySearchResultModel> fetchCategoryList(@Path("genre_id") int genreId, @Query("feature") int feature, @Query("year") int year, @Query("page") int page, @Query("channel") String channel);

    @GET("/index/category/{genre_id}/")
    @Headers({"Cache-Control:max-age=14400"})
    Observable<CategorySearch> fetchCategoryIndex(@Path("genre_id") int genreId, @Query("platform") String platform, @Query("channel") String channel);
}
