// Stand-in for the app's backend, which can't be had here: its catalogue, read from
// stubs/server/catalogue.json (genres, albums with sources and episodes, hot words, versions,
// limit rules, check-in rule, ad configuration), and the lookups the endpoints make on it.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

final class Catalogue {
    static final String DEFAULT_FILE = "stubs/server/catalogue.json";

    AppVersion appVersion;
    Map<String, String> apiVersions;
    Limit limit;
    CheckIn checkIn;
    Notice notice;
    SysMsg sysmsg;
    List<String> hotWords;
    List<Genre> genres;
    List<Feature> features;
    MediaSpec media;
    Ads ads;
    List<Album> albums;

    static final class AppVersion {
        int versionCode;
        String versionName;
        String log;
        String logShort;
        boolean forceUpdate;
    }

    static final class Limit {
        long version;
        String msg;
        List<Rule> rules;
    }

    static final class Rule {
        Integer mode;
        boolean status;
    }

    static final class CheckIn {
        int daysToUnlock = 3;
        /** false: every check-in counts as a new day (for tests that can't wait for midnight). */
        boolean oncePerDay = true;
    }

    static final class Notice {
        String txt;
        Integer type;
    }

    static final class SysMsg {
        int id;
        String content;
    }

    static final class Genre {
        int id;
        int genre_id;
        String name;
        boolean locked;
    }

    static final class Feature {
        int id;
        String name;
    }

    static final class MediaSpec {
        int seconds = 3;
        int sampleRate = 8000;
    }

    static final class Ads {
        String version;
        List<AdConfig> configs;
    }

    static final class AdConfig {
        long ad_id;
        int template;
        List<AdUnit> units;
    }

    /** Serialised as NewAdEntity.AdvertisingResponse.AdvertisesResponse. */
    static final class AdUnit {
        int advertisers;
        String advertising_id;
        int auto_close;
        int manual_close;
        int req_timeout;
        boolean cache_next;
    }

    static final class Album {
        long id;
        String name;
        int genre;
        int category;
        int feature;
        int year;
        float score;
        String director;
        String actor;
        String subtitle;
        String description;
        String attributes;
        int lockEps;
        String version;
        List<Source> sources;

        int episodeCount() {
            return sources == null || sources.isEmpty() ? 0 : sources.get(0).episodes;
        }

        String progress() {
            return category == 1 ? attributes : "Complete, " + episodeCount() + " episodes";
        }
    }

    static final class Source {
        int id;
        int episodes;
    }

    /** One page of a filtered list, with the total count. */
    static final class Page<T> {
        final List<T> items;
        final int count;
        final boolean hasNext;

        Page(List<T> all, int page, int size) {
            int from = Math.min(all.size(), (page - 1) * size);
            int to = Math.min(all.size(), from + size);
            this.items = new ArrayList<>(all.subList(from, to));
            this.count = all.size();
            this.hasNext = to < all.size();
        }
    }

    static Catalogue load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Catalogue catalogue = new Gson().fromJson(reader, Catalogue.class);
            if (catalogue.checkIn == null) {
                catalogue.checkIn = new CheckIn();
            }
            if (catalogue.media == null) {
                catalogue.media = new MediaSpec();
            }
            return catalogue;
        }
    }

    /** stubs/server/catalogue.json under the working directory or the nearest parent holding it. */
    static Path defaultPath() {
        Path dir = Paths.get("").toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            if (Files.isRegularFile(d.resolve(DEFAULT_FILE))) {
                return d.resolve(DEFAULT_FILE);
            }
        }
        return dir.resolve(DEFAULT_FILE);
    }

    Album album(long id) {
        for (Album album : albums) {
            if (album.id == id) {
                return album;
            }
        }
        return null;
    }

    Genre genre(int idOrGenreId) {
        for (Genre genre : genres) {
            if (genre.id == idOrGenreId || genre.genre_id == idOrGenreId) {
                return genre;
            }
        }
        return null;
    }

    /** The first genre is the home tab of everything (the app's recommend tab). */
    boolean isAllGenre(int genreId) {
        return !genres.isEmpty() && genres.get(0).genre_id == genreId;
    }

    boolean locked(Album album) {
        Genre genre = genre(album.genre);
        return genre != null && genre.locked;
    }

    String featureName(int id) {
        for (Feature feature : features) {
            if (feature.id == id) {
                return feature.name;
            }
        }
        return null;
    }

    /**
     * Albums whose name holds the keyword (case-insensitive; empty matches all), in the genre
     * (0 or the first genre: any), the feature (0: any) and the year (0: any); newest first.
     */
    List<Album> filter(String keyword, int genreId, int feature, int year) {
        String needle = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<Album> found = new ArrayList<>();
        for (Album album : albums) {
            if (!needle.isEmpty() && !album.name.toLowerCase(Locale.ROOT).contains(needle)) {
                continue;
            }
            if (genreId != 0 && !isAllGenre(genreId) && album.genre != genreId) {
                continue;
            }
            if ((feature != 0 && album.feature != feature) || (year != 0 && album.year != year)) {
                continue;
            }
            found.add(album);
        }
        found.sort(Comparator.comparingInt((Album a) -> -a.year).thenComparingLong(a -> a.id));
        return found;
    }

    /** The unlocked albums of a genre (the first genre: all unlocked), best score first. */
    List<Album> topRated(int genreId, int category) {
        List<Album> found = new ArrayList<>();
        for (Album album : albums) {
            boolean inGenre = isAllGenre(genreId) ? !locked(album) : album.genre == genreId;
            if (inGenre && (category == 0 || album.category == category)) {
                found.add(album);
            }
        }
        found.sort(Comparator.comparingDouble((Album a) -> -a.score).thenComparingLong(a -> a.id));
        return found;
    }

    List<Album> newest(int genreId, int category) {
        List<Album> found = topRated(genreId, category);
        found.sort(Comparator.comparingInt((Album a) -> -a.year).thenComparingLong(a -> a.id));
        return found;
    }

    List<Integer> featuresOf(int genreId) {
        TreeSet<Integer> ids = new TreeSet<>();
        for (Album album : filter("", genreId, 0, 0)) {
            ids.add(album.feature);
        }
        return new ArrayList<>(ids);
    }

    List<Integer> yearsOf(int genreId) {
        TreeSet<Integer> years = new TreeSet<>(Collections.reverseOrder());
        for (Album album : filter("", genreId, 0, 0)) {
            years.add(album.year);
        }
        return new ArrayList<>(years);
    }
}
