/*
 * Parses a player JSON reply with Gson into nested classes for playability status, video details,
 * captions and streaming formats. parseResponse is the single entry point. Gson fills each field
 * whose name matches a JSON key and leaves the rest at their defaults. A section missing from the
 * reply therefore stays null, and primitives stay 0 or false.
 */
package com.obleza.main.model;

import java.util.ArrayList;

import com.google.gson.Gson;

public class SimpleYoutubeResponse {

    public PlayabilityStatus playabilityStatus;
    public VideoDetailsResponse videoDetails;
    public CaptionsResponse captions;
    public StreamingDataResponse streamingData;

    /**
     * Returns null when source is null or empty, and throws JsonSyntaxException when the text is
     * not valid JSON for these types.
     */
    public static SimpleYoutubeResponse parseResponse(String source) {
        return new Gson().fromJson(source, SimpleYoutubeResponse.class);
    }

    public static class StreamingDataResponse {

        /**
         * Numeric-looking values here, such as contentLength and approxDurationMs, are Strings, so
         * they must be parsed before any arithmetic.
         */
        public String expiresInSeconds;
        public ArrayList<FormatsResponse> formats;
        /**
         * Either list stays null if the reply has no matching key.
         */
        public ArrayList<AdaptiveFormatsResponse> adaptiveFormats;

        public static class FormatsResponse {
            public String mimeType;
            public int audioChannels;
            public String audioQuality;
            public int bitrate;
            public String audioSampleRate;
            public String contentLength;
            public int width;
            public int height;
            public int averageBitrate;
            public String url;
            public String lastModified;
            public String quality;
            public String approxDurationMs;
            public int itag;
            public String projectionType;
            public String qualityLabel;

            /**
             * An explicit no-argument constructor, which Gson can use to create the instance
             * before filling its fields.
             */
            public FormatsResponse() {

            }
        }

        public static class AdaptiveFormatsResponse {
            public String mimeType;
            public int bitrate;
            public int width;
            public int height;
            public String projectionType;
            public String lastModified;
            public String quality;
            public String contentLength;
            public String qualityLabel;
            public int averageBitrate;
            public String audioQuality;
            public String approxDurationMs;
            public String audioSampleRate;
            public int audioChannels;
            public String url;
            public int itag;
            public boolean highReplication;
            public int fps;
        }

    }

    public static class CaptionsResponse {

        public PlayerCaptionsTracklistRendererResponse playerCaptionsTracklistRenderer;

        public static class PlayerCaptionsTracklistRendererResponse {
            /**
             * Defaults to 0 when the key is absent, since it is a primitive int.
             */
            public int defaultAudioTrackIndex;
            public ArrayList<CaptionTracksResponse> captionTracks;

            public static class CaptionTracksResponse {
                public String baseUrl;
                /**
                 * Gson binds by field name, so this reads only a JSON key spelled exactly
                 * isTranslatable.
                 */
                public boolean isTranslatable;
                public String languageCode;
            }
        }

        public CaptionsResponse() {

        }

    }

    public static class VideoDetailsResponse {

        public String videoId;
        public String title;
        /**
         * lengthSeconds and viewCount are Strings, so they need parsing before use as numbers.
         */
        public String lengthSeconds;
        public ArrayList<String> keywords;
        public boolean isLiveContent;
        public boolean isOwnerViewing;
        public boolean isCrawlable;
        public boolean allowRatings;
        public String shortDescription;
        /**
         * A double that reads 0.0 when the key is absent.
         */
        public double averageRating;
        public boolean isUnpluggedCorpus;
        public String viewCount;
        public boolean useCipher;
        public String author;
        public String channelId;
        public boolean isPrivate;
        public ThumbnailResponse thumbnail;

        public static class ThumbnailResponse {

            /**
             * Each entry carries its own width and height, so a size can be picked by comparing
             * them.
             */
            public ArrayList<ThumbnailsResponse> thumbnails;

            public static class ThumbnailsResponse {
                public String url;
                public int width;
                public int height;
            }

        }
    }

    public static class PlayabilityStatus {

        /**
         * If the reply lacks this section, the outer playabilityStatus field is null, so check it
         * before reading status or reason.
         */
        public String status;
        public String reason;

        public PlayabilityStatus() {

        }
    }
}
