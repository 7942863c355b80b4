/*
 * Calls the app's service interfaces built by ServiceFactory.instance, and raw requests on
 * ServiceFactory.httpClient, against the local StubServer. It then checks the parsed bodies and
 * what the server recorded. blockingFirst turns each service observable into a plain value.
 * server.requests() and server.headers() are read as lists indexed alike, so the last index of one
 * finds the last request's headers in the other.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obleza.db.entity.HomeModel;
import com.obleza.db.entity.PlayInfoResponse;
import com.obleza.db.entity.VideoDetailModel;
import com.obleza.main.model.SearchResultResponse;
import com.obleza.main.model.VideoDetail;
import com.obleza.tv.AppTest;
import com.obleza.tv.Backend;
import com.obleza.tv.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.api.HomeService;
import app.api.SearchService;
import app.api.VideoService;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The app's services, through ServiceFactory and BaseApplication's client, against the stand-in backend. */
public class ServiceFactoryTest extends AppTest {
    private StubServer server;

    @Before
    public void startBackend() {
        // A server is started before each test, and its baseUrl is also what decoded play URLs
        // must begin with.
        server = Backend.start();
    }

    private static <T> T service(Class<T> type) {
        return ServiceFactory.instance.createService(type);
    }

    @Test
    public void homeComesBackParsedWithTheCommonHeaders() {
        HomeModel home = service(HomeService.class).getHomeData("mobile-android", null, "official").blockingFirst();
        assertFalse(home.getGenres().isEmpty());
        assertTrue(home.getGenres().get(0).getName().length() > 0);

        List<String> requests = server.requests();
        // The headers of the most recent request sit at the same index as its request line.
        Map<String, List<String>> headers = server.headers().get(requests.size() - 1);
        assertTrue(requests.get(requests.size() - 1).startsWith("GET /home/?platform=mobile-android"));
        // The channel argument and the platform arrive as headers, with Version set to 1.
        assertEquals("official", headers.get("Channel").get(0));
        assertEquals("1", headers.get("Version").get(0));
        assertEquals("mobile-android", headers.get("Platform").get(0));
    }

    @Test
    public void searchFollowsNextToTheLastPage() {
        SearchService search = service(SearchService.class);
        // Asks for page 1 with 5 results per page. page.count is the total number of hits across
        // all pages.
        SearchResultResponse page = search.fetchSearchPage("the", 0, "json", "mobile-android", 1, 5, "official").blockingFirst();
        int count = page.count;
        Set<Long> ids = new HashSet<>();
        int pages = 1;
        while (true) {
            for (VideoDetail video : page.results) {
                assertTrue(video.name.toLowerCase().contains("the"));
                // ids.add returns false on a repeat, so no video may appear on two pages.
                assertTrue(ids.add(video.id));
            }
            // A null next link marks the last page. Otherwise the next URL is fetched as given
            // through fetchSearchResult.
            if (page.next == null) {
                break;
            }
            page = search.fetchSearchResult(page.next).blockingFirst();
            pages++;
        }
        assertEquals(count, ids.size());
        // The number of pages is the count divided by 5, rounded up: for example, 12 hits give (12
        // + 4) / 5 = 3 pages.
        assertEquals((count + 4) / 5, pages);
        assertTrue(pages > 2);
        // A query with no hits yields a single page with no next link.
        assertNull(search.fetchSearchPage("no such title", 0, "json", "mobile-android", 1, 5, "official").blockingFirst().next);
    }

    @Test
    public void detailPlayInfoDecodesWithTheAppsStrings() {
        VideoDetailModel detail = service(VideoService.class).fetchVideoDetail(1001, "mobile-android", "official").blockingFirst();
        assertEquals(1001, detail.id);
        String encoded = detail.playInfo;
        // The two app strings are used as search and replacement text. The encoded playInfo must
        // not already contain the replacement.
        String from = RuntimeEnvironment.getApplication().getString(R.string.video_decode1);
        String to = RuntimeEnvironment.getApplication().getString(R.string.video_decode2);
        assertFalse(encoded.contains(to));
        // as VideoDetailPresenter.parsePlayInfo does
        ArrayList<PlayInfoResponse> playInfo = new Gson().fromJson(encoded.replace(from, to),
                new TypeToken<ArrayList<PlayInfoResponse>>() {}.getType());
        // After every occurrence is replaced, the text parses as a JSON list of PlayInfoResponse,
        // and the first episode's URL points at the local server.
        String url = playInfo.get(0).episodes.get(0).url;
        assertTrue(url, url.startsWith(server.baseUrl()));
    }

    @Test
    public void networkCacheServesWithinMaxAgeThenTheNetwork() throws Exception {
        // The first two calls, within the one-second max-age, add only one server request, so the
        // second is answered by the client's cache. After 1.1 seconds the cached copy is too old
        // and the third call reaches the server.
        Request request = new Request.Builder().url(server.baseUrl() + "hots/?cached=1")
                .header("Cache-Control", "max-age=1").build();
        int before = server.requests().size();
        for (int i = 0; i < 2; i++) {
            // Try-with-resources closes each response before the next call.
            try (Response response = ServiceFactory.httpClient.newCall(request).execute()) {
                assertEquals(200, response.code());
            }
        }
        assertEquals(before + 1, server.requests().size());
        Thread.sleep(1100);
        try (Response response = ServiceFactory.httpClient.newCall(request).execute()) {
            // Reading the body shows that the fresh network response still carries data.
            assertTrue(response.body().string().contains("data"));
        }
        assertEquals(before + 2, server.requests().size());
    }
}
