// Stand-in for the app's backend, which can't be had here: its endpoints. Paths, parameters and
// JSON field names follow the app's Retrofit interfaces (app/api/*, ApiVersionService) and model
// classes (com.obleza.main.model, com.obleza.db.entity, com.obleza.common.bean). Sign-ins,
// check-ins and feedback are kept in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Catalogue.Album;
import stubserver.Catalogue.Genre;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

final class Api {
    private static final Pattern HOME_CHANNEL = Pattern.compile("/homechannel/v2/(\\d+)");
    private static final Pattern CHECK_IN = Pattern.compile("/member/checkIn/([^/]+)\\.do");
    private static final Pattern NEW_AD = Pattern.compile("/doGetNewAd/([^/]*)\\.do");
    private static final Pattern RELATED = Pattern.compile("/related/(\\d+)");
    private static final Pattern DETAIL = Pattern.compile("/album_detial/v2/(\\d+)");
    private static final Pattern ALBUMS_PAGE = Pattern.compile("/albums_page/(\\d+)");
    private static final Pattern CATEGORY_INDEX = Pattern.compile("/index/category/(\\d+)");
    private static final Pattern MEDIA = Pattern.compile("/media/(\\d+)/(\\d+)/(\\d+)\\.wav");
    private static final Pattern PICTURE = Pattern.compile("/pic/(c?)(\\d+)\\.png");
    private static final int SEARCH_PAGE_SIZE = 24;
    private static final int ALBUMS_PAGE_SIZE = 24;

    private final Catalogue catalogue;
    private final String base;
    private final Media media;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Member> members = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> feedback = new ConcurrentHashMap<>();
    private final Set<String> sysmsgRead = ConcurrentHashMap.newKeySet();
    /** Days added to today's date (StubServer.advanceDays), for tests of daily check-ins. */
    volatile int dayOffset;

    /** One signed-in user: the days checked in and the last day counted. */
    private static final class Member {
        final long id;
        final String token;
        String name;
        String avatar;
        int days;
        LocalDate lastCheckIn;

        Member(long id, String token) {
            this.id = id;
            this.token = token;
        }
    }

    Api(Catalogue catalogue, String base) {
        this.catalogue = catalogue;
        this.base = base;
        this.media = new Media(catalogue.media.seconds, catalogue.media.sampleRate);
    }

    Reply route(Request r) {
        String p = r.path;
        Matcher m;
        if (r.method.equals("POST")) {
            if (p.equals("/member/doLogin.do")) {
                return json(login(body(r)));
            } else if ((m = CHECK_IN.matcher(p)).matches()) {
                return json(checkIn(m.group(1), body(r)));
            } else if (p.equals("/doUpdateVodVersion.do")) {
                return json(videoVersion(body(r)));
            } else if (p.equals("/doCheckApiVersion.do")) {
                JsonObject body = body(r);
                String type = body.has("apiType") ? body.get("apiType").getAsString() : "";
                String version = catalogue.apiVersions.get(type);
                return json(obj("apiVersion", version == null ? "-1" : version));
            }
        } else if (r.method.equals("GET") || r.method.equals("HEAD")) {
            if (p.equals("/home")) {
                return json(home(r.param("aoe", null)));
            } else if ((m = HOME_CHANNEL.matcher(p)).matches()) {
                return json(homeChannel(Integer.parseInt(m.group(1))));
            } else if (p.equals("/upgrade")) {
                return json(upgrade());
            } else if (p.equals("/api/limit.do")) {
                return json(limit());
            } else if ((m = NEW_AD.matcher(p)).matches()) {
                return json(ads());
            } else if (p.equals("/hasnewmsg")) {
                String device = r.param("device_id", "");
                return json(obj("success", "true", "msg", "ok", "data", obj(
                        "hasNewMsg", catalogue.sysmsg != null && !sysmsgRead.contains(device),
                        "userSecret", Protocol.sha256Hex("device|" + device).substring(0, 16))));
            } else if (p.equals("/doUnlockNav.do")) {
                return json(unlockNav());
            } else if ((m = RELATED.matcher(p)).matches()) {
                return json(related(Long.parseLong(m.group(1))));
            } else if ((m = DETAIL.matcher(p)).matches()) {
                Album album = catalogue.album(Long.parseLong(m.group(1)));
                return album == null ? notFound() : json(detail(album));
            } else if (p.equals("/hots")) {
                return json(hots());
            } else if (p.equals("/search_page")) {
                return json(search(r));
            } else if ((m = ALBUMS_PAGE.matcher(p)).matches()) {
                return json(albumsPage(Integer.parseInt(m.group(1)), r));
            } else if ((m = CATEGORY_INDEX.matcher(p)).matches()) {
                return json(categoryIndex(Integer.parseInt(m.group(1))));
            } else if (p.equals("/feedbackInfo")) {
                return json(feedbackInfo(r.param("device_id", "")));
            } else if (p.equals("/feedbacks")) {
                return json(postFeedback(r));
            } else if ((m = MEDIA.matcher(p)).matches()) {
                return episodeMedia(Long.parseLong(m.group(1)), Integer.parseInt(m.group(2)),
                        Integer.parseInt(m.group(3)), r.range);
            } else if ((m = PICTURE.matcher(p)).matches()) {
                boolean wide = !m.group(1).isEmpty();
                return new Reply(200, "image/png", media.png(m.group(1) + m.group(2), wide ? 320 : 120, wide ? 180 : 160));
            }
        }
        return notFound();
    }

    // ---- home and lists ----

    /** HomeModel: the unlocked genres, and the locked ones too when aoe is "both". */
    private Map<String, Object> home(String aoe) {
        List<Object> genres = new ArrayList<>();
        for (Genre genre : catalogue.genres) {
            if (!genre.locked || "both".equals(aoe)) {
                genres.add(obj("name", genre.name, "id", genre.id, "genre_id", genre.genre_id));
            }
        }
        return obj("_id", 1, "aoe", aoe, "genres", genres);
    }

    /** HomeTabModel: a carousel of the best rated, then rows (HomeListModel) by template. */
    private Map<String, Object> homeChannel(int tabId) {
        Genre genre = catalogue.genre(tabId);
        if (genre == null) {
            return obj("carousel", new ArrayList<>(), "data", new ArrayList<>());
        }
        int g = genre.genre_id;
        List<Object> carousel = new ArrayList<>();
        for (Album album : first(catalogue.topRated(g, 0), 4)) {
            carousel.add(obj("id", album.id, "name", album.name, "pic", base + "pic/c" + album.id + ".png", "url", ""));
        }
        List<Object> rows = new ArrayList<>();
        if (catalogue.isAllGenre(g)) {
            rows.add(row(4, g * 100 + 1, "Top rated movies", "The best scored films", catalogue.topRated(g, 1), 9));
            rows.add(row(3, g * 100 + 2, "New series", "Fresh seasons", catalogue.newest(g, 2), 7));
            rows.add(row(2, g * 100 + 3, "Shows", "Quiz, cooking and more", catalogue.newest(g, 3), 6));
            rows.add(row(1, g * 100 + 4, "Popular now", "What everyone is watching", catalogue.topRated(g, 0), 12));
        } else {
            rows.add(row(1, g * 100 + 1, "Latest " + genre.name.toLowerCase(), "Newest first", catalogue.newest(g, 0), 12));
            rows.add(row(4, g * 100 + 2, "Top rated " + genre.name.toLowerCase(), "Best scored", catalogue.topRated(g, 0), 9));
        }
        Catalogue.Notice notice = catalogue.isAllGenre(g) ? catalogue.notice : null;
        return obj("carousel", carousel, "data", rows,
                "notice", notice == null ? null : obj("txt", notice.txt, "type", notice.type));
    }

    private Map<String, Object> row(int template, int id, String name, String subName, List<Album> albums, int max) {
        List<Object> data = new ArrayList<>();
        for (Album album : first(albums, max)) {
            data.add(common(album));
        }
        return obj("template", template, "id", id, "name", name, "sub_name", subName,
                "more", "More", "refresh", albums.size() > 6 ? "Refresh" : null, "data", data);
    }

    /** CommonModel */
    private Map<String, Object> common(Album album) {
        return obj("id", album.id, "pic", pic(album), "name", album.name, "subtitle", album.subtitle,
                "url", null, "description", album.description, "update_progress", album.progress(),
                "attributes", album.attributes, "categoryId", album.category,
                "score", String.valueOf(album.score));
    }

    /** VideoRecommendModel: callers pass the video's type_id (its genre); an album id works too. */
    private Map<String, Object> related(long id) {
        Album self = catalogue.album(id);
        int genreId = self != null ? self.genre : (int) id;
        List<Object> data = new ArrayList<>();
        for (Album album : catalogue.topRated(genreId, 0)) {
            if (album != self && data.size() < 9) {
                data.add(common(album));
            }
        }
        return obj("data", data, "_id", id, "genreId", genreId);
    }

    /** HotSearchModel */
    private Map<String, Object> hots() {
        List<Object> data = new ArrayList<>();
        for (String word : catalogue.hotWords) {
            data.add(obj("id", data.size() + 1, "name", word));
        }
        return obj("data", data, "success", "true", "msg", "ok", "_id", 1);
    }

    /** SearchResultResponse: keyword and genre_id (0: all), page_size (24) a page. */
    private Map<String, Object> search(Request r) {
        String keyword = r.param("keyword", "");
        int genreId = r.intParam("genre_id", 0);
        int size = pageSize(r.intParam("page_size", SEARCH_PAGE_SIZE));
        int page = Math.max(1, r.intParam("page", 1));
        Catalogue.Page<Album> found = new Catalogue.Page<>(catalogue.filter(keyword, genreId, 0, 0), page, size);
        List<Object> results = new ArrayList<>();
        for (Album album : found.items) {
            results.add(obj("actor", album.actor, "category", album.category, "director", album.director,
                    "id", album.id, "name", album.name, "pic", pic(album), "score", String.valueOf(album.score),
                    "subTypeName", catalogue.featureName(album.feature), "update_progress", album.progress(),
                    "year", String.valueOf(album.year)));
        }
        String link = base + "search_page/?keyword=" + encode(keyword) + "&genre_id=" + genreId
                + "&format=json&platform=" + encode(r.param("platform", "mobile-android"))
                + "&page_size=" + size + "&channel=" + encode(r.param("channel", "")) + "&page=";
        return obj("count", found.count, "next", found.hasNext ? link + (page + 1) : null,
                "previous", page > 1 ? link + (page - 1) : null, "results", results);
    }

    /** CategorySearchResultModel: a genre's albums by feature and year (0: any), 24 a page. */
    private Map<String, Object> albumsPage(int genreId, Request r) {
        int feature = r.intParam("feature", 0);
        int year = r.intParam("year", 0);
        int size = pageSize(r.intParam("page_size", ALBUMS_PAGE_SIZE));
        int page = Math.max(1, r.intParam("page", 1));
        Catalogue.Page<Album> found = new Catalogue.Page<>(catalogue.filter("", genreId, feature, year), page, size);
        List<Object> results = new ArrayList<>();
        for (Album album : found.items) {
            results.add(common(album));
        }
        String link = base + "albums_page/" + genreId + "?platform=" + encode(r.param("platform", "mobile-android"))
                + "&page_size=" + size + "&feature=" + feature + "&year=" + year
                + "&channel=" + encode(r.param("channel", "")) + "&page=";
        return obj("album", obj("count", found.count, "results", results,
                "next", found.hasNext ? link + (page + 1) : null, "previous", page > 1 ? link + (page - 1) : null),
                "success", "true", "msg", "ok");
    }

    /** CategorySearch: the filter groups, classes 1 (feature) and 2 (year), with only the real options (the app adds each group's id-0 "all"). */
    private Map<String, Object> categoryIndex(int genreId) {
        List<Object> features = new ArrayList<>();
        for (int id : catalogue.featuresOf(genreId)) {
            features.add(obj("id", id, "name", catalogue.featureName(id)));
        }
        List<Object> years = new ArrayList<>();
        for (int year : catalogue.yearsOf(genreId)) {
            years.add(obj("id", year, "name", String.valueOf(year)));
        }
        List<Object> data = new ArrayList<>();
        data.add(obj("classes", 1, "id", 1, "name", "Type", "data", features));
        data.add(obj("classes", 2, "id", 2, "name", "Year", "data", years));
        return obj("data", data);
    }

    // ---- video ----

    /** VideoDetailModel, with playInfo encoded (Protocol.encodePlayInfo). */
    private Map<String, Object> detail(Album album) {
        return obj("id", album.id, "category", album.category, "eps", album.episodeCount(),
                "lockEps", album.lockEps, "share_links", base + "share/" + album.id, "name", album.name,
                "type_id", album.genre, "playInfo", Protocol.encodePlayInfo(gson.toJson(playInfo(album))),
                "director", album.director, "actor", album.actor, "subtitle", album.subtitle,
                "description", album.description, "score", album.score, "update_progress", album.progress(),
                "pic", pic(album), "attributes", album.attributes, "version", album.version);
    }

    /** The list of PlayInfoResponse{id, down, episodes: [EpisodesResponse{title, url}]}. */
    private List<Object> playInfo(Album album) {
        List<Object> sources = new ArrayList<>();
        for (Catalogue.Source source : album.sources) {
            List<Object> episodes = new ArrayList<>();
            for (int n = 1; n <= source.episodes; n++) {
                episodes.add(obj("title", album.category == 1 ? "Part " + n : "Episode " + n,
                        "url", base + "media/" + album.id + "/" + source.id + "/" + n + ".wav"));
            }
            sources.add(obj("id", source.id, "down", 1, "episodes", episodes));
        }
        return sources;
    }

    /** VideoVersionModel: "-1" when the app's version is current, else the new version and data. */
    private Map<String, Object> videoVersion(JsonObject request) {
        Album album = request.has("id") ? catalogue.album(request.get("id").getAsLong()) : null;
        if (album == null) {
            return obj("errCode", 404, "vodVersion", "");
        }
        String version = request.has("version") ? request.get("version").getAsString() : "";
        if (version.equals(album.version)) {
            return obj("errCode", 0, "vodVersion", "-1");
        }
        return obj("errCode", 0, "vodVersion", album.version, "data", detail(album));
    }

    private Reply episodeMedia(long albumId, int sourceId, int episode, String range) {
        Album album = catalogue.album(albumId);
        boolean known = false;
        for (Catalogue.Source source : album == null ? new ArrayList<Catalogue.Source>() : album.sources) {
            known |= source.id == sourceId && episode >= 1 && episode <= source.episodes;
        }
        return known ? Media.ranged(media.wav(albumId, sourceId, episode), "audio/wav", range) : notFound();
    }

    // ---- versions, limits, ads ----

    /** UpgradeResponse: the catalogue's app version (no newer than the app, so no prompt). */
    private Map<String, Object> upgrade() {
        Catalogue.AppVersion v = catalogue.appVersion;
        return obj("success", "true", "msg", "ok", "data", obj("file", base + "upgrade/app-" + v.versionName + ".apk",
                "id", 1, "log", v.log, "log_shot", v.logShort, "version_number", v.versionCode,
                "is_force_update", v.forceUpdate));
    }

    /** LimitModel: the catalogue's rules (mode 3 with status false: not blocked). */
    private Map<String, Object> limit() {
        List<Object> rules = new ArrayList<>();
        for (Catalogue.Rule rule : catalogue.limit.rules) {
            rules.add(obj("mode", rule.mode, "status", rule.status));
        }
        return obj("msg", catalogue.limit.msg, "success", true, "version", catalogue.limit.version, "data", rules);
    }

    /** NewAdEntity: one group per ad id, its template the ad type, its units the waterfall. */
    private Map<String, Object> ads() {
        List<Object> groups = new ArrayList<>();
        for (Catalogue.AdConfig config : catalogue.ads.configs) {
            groups.add(obj("ad_id", config.ad_id, "template", config.template, "advertises", config.units));
        }
        return obj("success", "true", "msg", "ok", "advertising_version", catalogue.ads.version, "advertising", groups);
    }

    /** UnlockMoreModel: the locked genres, each opened after the check-in days. */
    private Map<String, Object> unlockNav() {
        List<Object> data = new ArrayList<>();
        for (Genre genre : catalogue.genres) {
            if (genre.locked) {
                data.add(obj("id", genre.id, "name", genre.name, "times", catalogue.checkIn.daysToUnlock,
                        "signInTime", 0, "genre_id", genre.genre_id));
            }
        }
        return obj("_id", 1, "data", data, "success", "true", "msg", "ok");
    }

    // ---- members ----

    /** LoginModel for LoginRequest{openId, thirdName, checkedIn, ...} signed by LoginSigner. */
    private Map<String, Object> login(JsonObject request) {
        String openId = text(request, "openId");
        String thirdName = text(request, "thirdName");
        String checkedIn = request.has("checkedIn") ? request.get("checkedIn").getAsString() : "0";
        if (openId.isEmpty() || !Protocol.signMatches(text(request, "sign"), openId, thirdName, checkedIn,
                text(request, "platform"), text(request, "channel"))) {
            return obj("success", "false", "msg", "bad sign", "signIn", false);
        }
        Member member = member(Protocol.sha256Hex(thirdName + "|" + openId + "|member").substring(0, 32));
        synchronized (member) {
            if (!text(request, "nickName").isEmpty()) {
                member.name = text(request, "nickName");
            }
            if (!text(request, "avatar").isEmpty()) {
                member.avatar = text(request, "avatar");
            }
            if (!"0".equals(checkedIn)) {
                // Check-ins made in older versions of the app count as all days done.
                member.days = Math.max(member.days, catalogue.checkIn.daysToUnlock);
            }
            // A sign-in is that day's check-in.
            countDay(member);
            return memberReply(member, true);
        }
    }

    /** LoginModel for a check-in: one more day counted (once a calendar day unless configured). */
    private Map<String, Object> checkIn(String token, JsonObject request) {
        if (!Protocol.signMatches(text(request, "sign"), text(request, "token"), text(request, "platform"),
                text(request, "channel")) || !token.equals(text(request, "token"))) {
            return obj("success", "false", "msg", "bad sign", "signIn", false);
        }
        Member member = member(token);
        synchronized (member) {
            countDay(member);
            return memberReply(member, true);
        }
    }

    private void countDay(Member member) {
        LocalDate today = today();
        if (!catalogue.checkIn.oncePerDay || !today.equals(member.lastCheckIn)) {
            member.days++;
            member.lastCheckIn = today;
        }
    }

    private Member member(String token) {
        return members.computeIfAbsent(token, t -> new Member(members.size() + 1, t));
    }

    private Map<String, Object> memberReply(Member member, boolean signedInToday) {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.systemDefault());
        long untilTomorrow = java.time.Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay(now.getZone())).toMillis();
        return obj("_id", member.id, "success", "true", "msg", "ok", "unlockDays", member.days,
                "daysNeeded", Math.max(0, catalogue.checkIn.daysToUnlock - member.days), "signIn", signedInToday,
                "avatar", member.avatar, "token", member.token, "username", member.name, "diff", untilTomorrow);
    }

    private LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault()).plusDays(dayOffset);
    }

    // ---- feedback ----

    /** FeedbackInfoResponse: the device's messages, and the system message until it is read. */
    private Map<String, Object> feedbackInfo(String device) {
        Catalogue.SysMsg sysmsg = catalogue.sysmsg;
        boolean unread = sysmsg != null && !sysmsgRead.contains(device);
        return obj("feedbacks", messages(device), "msg", "ok", "success", "true",
                "sysmsg", unread ? obj("id", sysmsg.id, "content", sysmsg.content) : null);
    }

    /**
     * Stores one message (roleId 1, actionDate in seconds). With news_id it is the app reporting
     * the system message it showed: kept as roleId 2, and the message counts as read.
     */
    private Map<String, Object> postFeedback(Request r) {
        String device = r.param("device_id", "");
        String msg = r.param("msg", "");
        long millis;
        try {
            millis = Long.parseLong(r.param("action_date", ""));
        } catch (NumberFormatException e) {
            millis = System.currentTimeMillis();
        }
        boolean system = r.query.containsKey("news_id");
        if (system) {
            sysmsgRead.add(device);
        }
        if (!msg.isEmpty()) {
            List<Map<String, Object>> list = feedback.computeIfAbsent(device, d -> new ArrayList<>());
            synchronized (list) {
                list.add(obj("msg", msg, "roleId", system ? 2 : 1, "actionDate", millis / 1000));
            }
        }
        return obj("feedbacks", messages(device), "msg", "ok", "success", "true");
    }

    private List<Object> messages(String device) {
        List<Map<String, Object>> list = feedback.get(device);
        if (list == null) {
            return new ArrayList<>();
        }
        synchronized (list) {
            return new ArrayList<Object>(list);
        }
    }

    // ---- helpers ----

    private String pic(Album album) {
        return base + "pic/" + album.id + ".png";
    }

    private static int pageSize(int asked) {
        return Math.max(1, Math.min(100, asked));
    }

    private static <T> List<T> first(List<T> list, int max) {
        return new ArrayList<>(list.subList(0, Math.min(max, list.size())));
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static JsonObject body(Request r) {
        try {
            JsonObject body = JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
            return body;
        } catch (JsonParseException | IllegalStateException e) {
            return new JsonObject();
        }
    }

    /** A JSON object from name, value pairs, in order; null values are left out. */
    static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                map.put((String) pairs[i], pairs[i + 1]);
            }
        }
        return map;
    }

    private Reply json(Object body) {
        return Reply.json(200, gson.toJson(body));
    }

    private static Reply notFound() {
        return Reply.json(404, "{\"success\":\"false\",\"msg\":\"not found\"}");
    }
}
