/*
 * Declares Retrofit GET endpoints for hot search terms and search results. Both result methods
 * share one response type and accept a response up to a week (604800 seconds) old.
 */
package app.api;

import com.obleza.db.entity.HotSearchModel;
import com.obleza.main.model.SearchResultResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SearchService {
    @GET("/hots/")
    Observable<HotSearchModel> fetchHots(@Query("platform") String platform, @Query("channel") String channel);

    @GET
    @Headers({"Cache-Control:max-age=604800"})
    Observable<SearchResultResponse> fetchSearchResult(@Url String url);

    @GET("/search_page/")
    @Headers({"Cache-Control:max-age=604800"})
    Observable<SearchResultResponse> fetchSearchPage(@Query("keyword") String keyword, @Query("genre_id") int genreId, @Query("format") String format, @Query("platform") String platform, @Query("page") int page, @Query("page_size") int pageSize, @Query("channel") String channel);
}
