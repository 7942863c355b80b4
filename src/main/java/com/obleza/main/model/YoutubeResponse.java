/*
 * Holds the JSON of a player response as a tree of plain public-field classes. parseResponse turns
 * a JSON string into that tree with Gson. Gson matches each JSON key to a field of exactly the
 * same name and fills nested objects and lists by the declared field types. It skips keys that
 * have no field and leaves absent fields at null, 0, 0.0 or false. Nothing in this class reads the
 * fields, so callers walk the tree themselves and must null-check each level they step into.
 */
package com.obleza.main.model;

import java.util.List;

import com.google.gson.Gson;

public class YoutubeResponse {

    /**
     * Kept as an opaque string; nothing here decodes it.
     */
    public String trackingParams;
    /**
     * Null when the JSON has no playabilityStatus object, so check it before reading status.
     */
    public PlayabilityStatusResponse playabilityStatus;
    public StreamingDataResponse streamingData;
    public PlaybackTrackingResponse playbackTracking;
    public CaptionsResponse captions;
    public VideoDetailsResponse videoDetails;
    public PlayerConfigResponse playerConfig;
    public StoryboardsResponse storyboards;
    public AttestationResponse attestation;
    public AdSafetyReasonResponse adSafetyReason;
    /**
     * Gson builds List fields as ArrayList; a missing key or JSON null leaves the field null
     * rather than an empty list.
     */
    public List<AnnotationsResponse> annotations;
    public List<MessagesResponse> messages;

    public static class PlayabilityStatusResponse {
        public String status;
        /**
         * False both when the key is absent and when it is really false; the two cases cannot be
         * told apart.
         */
        public boolean playableInEmbed;
    }

    public static class StreamingDataResponse {
        /**
         * Kept as text, and Gson also stores a JSON number here in its string form; callers
         * needing a number must parse it themselves.
         */
        public String expiresInSeconds;
        public List<FormatsResponse> formats;
        /**
         * A separate list type from formats; its entries add byte ranges, fps, colour info and
         * highReplication on top of the shared fields.
         */
        public List<AdaptiveFormatsResponse> adaptiveFormats;

        public static class FormatsResponse {
            public int itag;
            public String url;
            public String mimeType;
            /**
             * For an int field, a JSON value outside the int range makes Gson throw
             * JsonSyntaxException, and the whole parse fails.
             */
            public int bitrate;
            public int width;
            public int height;
            public String lastModified;
            /**
             * contentLength and approxDurationMs are strings, so sizes beyond the int range
             * survive; parse them with Long.parseLong when a number is needed, e.g. "104857600"
             * gives 104857600.
             */
            public String contentLength;
            public String quality;
            public String qualityLabel;
            public String projectionType;
            public int averageBitrate;
            public String audioQuality;
            public String approxDurationMs;
            public String audioSampleRate;
            public int audioChannels;
        }

        public static class AdaptiveFormatsResponse {
            public int itag;
            public String url;
            public String mimeType;
            public int bitrate;
            /**
             * Both ranges hold start and end as strings; either object may be null when the format
             * entry has no range.
             */
            public InitRangeResponse initRange;
            public IndexRangeResponse indexRange;
            public String lastModified;
            public String contentLength;
            public String quality;
            public String qualityLabel;
            public int width;
            public int height;
            public String projectionType;
            public int fps;
            public int averageBitrate;
            public String audioQuality;
            public String approxDurationMs;
            public String audioSampleRate;
            public int audioChannels;
            public boolean highReplication;
            public ColorInfoResponse colorInfo;

            /**
             * InitRangeResponse and IndexRangeResponse have the same fields but are separate
             * types, so either can change without touching the other.
             */
            public static class InitRangeResponse {
                public String start;
                public String end;
            }

            public static class IndexRangeResponse {
                public String start;
                public String end;
            }

            /**
             * The values stay as the raw strings from the JSON, with no mapping to enums, so
             * unexpected values pass through unchanged.
             */
            public static class ColorInfoResponse {
                public String primaries;
                public String transferCharacteristics;
                public String matrixCoefficients;
            }
        }
    }

    /**
     * Each entry holds a baseUrl, and three of them also carry elapsedMediaTimeSeconds, which
     * stays 0 when the key is absent.
     */
    public static class PlaybackTrackingResponse {
        public VideostatsPlaybackUrlResponse videostatsPlaybackUrl;
        public VideostatsDelayplayUrlResponse videostatsDelayplayUrl;
        public VideostatsWatchtimeUrlResponse videostatsWatchtimeUrl;
        public PtrackingUrlResponse ptrackingUrl;
        public QoeUrlResponse qoeUrl;
        public SetAwesomeUrlResponse setAwesomeUrl;
        public AtrUrlResponse atrUrl;
        public YoutubeRemarketingUrlResponse youtubeRemarketingUrl;

        public static class VideostatsPlaybackUrlResponse {
            public String baseUrl;
        }

        public static class VideostatsDelayplayUrlResponse {
            public String baseUrl;
        }

        public static class VideostatsWatchtimeUrlResponse {
            public String baseUrl;
        }

        public static class PtrackingUrlResponse {
            public String baseUrl;
        }

        public static class QoeUrlResponse {
            public String baseUrl;
        }

        public static class SetAwesomeUrlResponse {
            public String baseUrl;
            public int elapsedMediaTimeSeconds;
        }

        public static class AtrUrlResponse {
            public String baseUrl;
            public int elapsedMediaTimeSeconds;
        }

        public static class YoutubeRemarketingUrlResponse {
            public String baseUrl;
            public int elapsedMediaTimeSeconds;
        }
    }

    public static class CaptionsResponse {
        /**
         * The caption data sits one level down, so both captions and
         * playerCaptionsTracklistRenderer need a null check.
         */
        public PlayerCaptionsTracklistRendererResponse playerCaptionsTracklistRenderer;

        public static class PlayerCaptionsTracklistRendererResponse {
            public List<CaptionTracksResponse> captionTracks;
            public List<AudioTracksResponse> audioTracks;
            public List<TranslationLanguagesResponse> translationLanguages;
            /**
             * Reads 0 both when absent and when the JSON holds 0.
             */
            public int defaultAudioTrackIndex;
            public ContributeResponse contribute;

            public static class CaptionTracksResponse {
                public String baseUrl;
                public NameResponse name;
                public String vssId;
                public String languageCode;
                public boolean isTranslatable;

                public static class NameResponse {
                    public String simpleText;
                }
            }

            public static class AudioTracksResponse {
                public String visibility;
                /**
                 * Holds boxed Integers; a JSON null element becomes a null entry, and unboxing it
                 * to int throws NullPointerException.
                 */
                public List<Integer> captionTrackIndices;
                public int defaultCaptionTrackIndex;
                public boolean hasDefaultTrack;
            }

            public static class TranslationLanguagesResponse {
                public String languageCode;
                public LanguageNameResponse languageName;

                public static class LanguageNameResponse {
                    public String simpleText;
                }
            }

            public static class ContributeResponse {
                public CaptionsMetadataRendererResponse captionsMetadataRenderer;

                /**
                 * The nesting repeats the JSON layout object for object; any missing wrapper
                 * object leaves every deeper level unreachable.
                 */
                public static class CaptionsMetadataRendererResponse{
                    public AddSubtitlesTextResponse addSubtitlesText;
                    public NoSubtitlesTextResponse noSubtitlesText;
                    public PromoSubtitlesTextResponse promoSubtitlesText;

                    public static class PromoSubtitlesTextResponse{
                        public String simpleText;
                    }

                    public static class NoSubtitlesTextResponse{
                        public String simpleText;
                    }

                    public static class AddSubtitlesTextResponse{
                        public List<RunsResponse> runs;

                        public static class RunsResponse{
                            /**
                             * Null for any run whose JSON object lacks navigationEndpoint, so only
                             * text is always worth reading.
                             */
                            public NavigationEndpointResponse navigationEndpoint;
                            public String text;

                            public static class NavigationEndpointResponse{
                                public String clickTrackingParams;
                                public UrlEndpointResponse urlEndpoint;

                                public static class UrlEndpointResponse{
                                    public String url;
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    public static class VideoDetailsResponse {
        public String videoId;
        public String title;
        /**
         * lengthSeconds and viewCount are strings; "lengthSeconds":"213" is stored as "213" and
         * gives 213 only after Integer.parseInt.
         */
        public String lengthSeconds;
        public List<String> keywords;
        public String channelId;
        public boolean isOwnerViewing;
        public String shortDescription;
        public boolean isCrawlable;
        public ThumbnailResponse thumbnail;
        /**
         * A double, so a fractional rating is kept; absent means 0.0.
         */
        public double averageRating;
        public boolean allowRatings;
        public String viewCount;
        public String author;
        public boolean isPrivate;
        public boolean isUnpluggedCorpus;
        public boolean isLiveContent;
        public boolean useCipher;

        public static class ThumbnailResponse {
            public List<ThumbnailsResponse> thumbnails;

            /**
             * Width and height are 0 when a thumbnail entry omits them.
             */
            public static class ThumbnailsResponse {
                public String url;
                public int width;
                public int height;
            }
        }

    }

    public static class PlayerConfigResponse {
        public AudioConfigResponse audioConfig;
        public StreamSelectionConfigResponse streamSelectionConfig;
        public MediaCommonConfigResponse mediaCommonConfig;

        public static class AudioConfigResponse {
            /**
             * Both loudness values default to 0.0 when absent, which matches a real value of zero.
             */
            public double loudnessDb;
            public double perceptualLoudnessDb;
        }

        public static class StreamSelectionConfigResponse {
            /**
             * Kept as text, like the other large numeric values in this tree.
             */
            public String maxBitrate;
        }

        public static class MediaCommonConfigResponse {
            public DynamicReadaheadConfigResponse dynamicReadaheadConfig;

            public static class DynamicReadaheadConfigResponse {
                /**
                 * Three independent ints; nothing here checks that the minimum is below the
                 * maximum.
                 */
                public int maxReadAheadMediaTimeMs;
                public int minReadAheadMediaTimeMs;
                public int readAheadGrowthRateMs;
            }
        }

    }

    public static class StoryboardsResponse {
        public PlayerStoryboardSpecRendererResponse playerStoryboardSpecRenderer;

        public static class PlayerStoryboardSpecRendererResponse {
            /**
             * The spec string is kept whole; nothing here splits or interprets it.
             */
            public String spec;
        }
    }

    public static class AttestationResponse {
        public PlayerAttestationRendererResponse playerAttestationRenderer;

        public static class PlayerAttestationRendererResponse {
            /**
             * Copied as delivered; no processing happens in this class.
             */
            public String challenge;
        }

    }

    public static class AdSafetyReasonResponse {
        public ApmUserPreferenceResponse apmUserPreference;
        public boolean isEmbed;
        public boolean isFocEnabled;

        /**
         * No fields, so Gson creates an instance and skips every key inside; only a non-null value
         * tells that the object was present.
         */
        public static class ApmUserPreferenceResponse {

        }
    }

    public static class AnnotationsResponse {
        public PlayerAnnotationsUrlsRendererResponse playerAnnotationsUrlsRenderer;

        /**
         * loadPolicy and invideoUrl are plain strings; allowInPlaceSwitch is false when absent.
         */
        public static class PlayerAnnotationsUrlsRendererResponse {
            public String loadPolicy;
            public boolean allowInPlaceSwitch;
            public String invideoUrl;
        }
    }

    public static class MessagesResponse {
        public MealbarPromoRendererResponse mealbarPromoRenderer;

        public static class MealbarPromoRendererResponse {
            public List<MessageTextsResponse> messageTexts;
            public MessageTitleResponse messageTitle;
            public String triggerCondition;
            public String style;
            public ActionButtonResponse actionButton;
            public DismissButtonResponse dismissButton;
            public boolean isVisible;
            public String trackingParams;
            public List<ImpressionEndpointsResponse> impressionEndpoints;

            /**
             * RunsResponse, RunsResponseX, RunsResponseXX, RunsResponseXXX and RunsResponseXXXX
             * share one shape, a single text field, but each use site has its own type, so a
             * change to one does not reach the others.
             */
            public static class MessageTextsResponse {
                public List<RunsResponseXXXX> runs;

                public static class RunsResponseXXXX {
                    public String text;
                }

            }

            public static class MessageTitleResponse {
                public List<RunsResponseXXX> runs;

                public static class RunsResponseXXX {
                    public String text;
                }

            }

            public static class ActionButtonResponse {
                /**
                 * ActionButtonResponse and DismissButtonResponse have parallel layouts; the action
                 * side has navigationEndpoint and the dismiss side has serviceEndpoint.
                 */
                public ButtonRendererResponse buttonRenderer;

                public static class ButtonRendererResponse {
                    public String style;
                    public String size;
                    public TextResponse text;
                    public NavigationEndpointResponseX navigationEndpoint;
                    public String trackingParams;

                    public static class TextResponse {
                        public List<RunsResponseX> runs;

                        public static class RunsResponseX {
                            public String text;
                        }

                    }

                    public static class NavigationEndpointResponseX {
                        public String clickTrackingParams;
                        public BrowseEndpointResponse browseEndpoint;

                        public static class BrowseEndpointResponse {
                            public String browseId;
                            public String params;
                        }


                    }
                }

            }

            public static class DismissButtonResponse {
                public ButtonRendererResponseX buttonRenderer;

                public static class ButtonRendererResponseX {
                    public String style;
                    public String size;
                    public TextResponseX text;
                    public ServiceEndpointResponse serviceEndpoint;
                    public String trackingParams;

                    public static class TextResponseX {
                        public List<RunsResponseXX> runs;

                        public static class RunsResponseXX {
                            public String text;
                        }

                    }

                    public static class ServiceEndpointResponse {
                        public String clickTrackingParams;
                        /**
                         * A feedback endpoint appears both under the dismiss button and under
                         * impressionEndpoints, each with its own types (FeedbackEndpointResponse
                         * and FeedbackEndpointResponseX).
                         */
                        public FeedbackEndpointResponse feedbackEndpoint;

                        public static class FeedbackEndpointResponse {
                            public String feedbackToken;
                            public UiActionsResponse uiActions;

                            public static class UiActionsResponse {
                                /**
                                 * False when the JSON leaves out uiActions.hideEnclosingContainer.
                                 */
                                public boolean hideEnclosingContainer;
                            }

                        }

                    }
                }

            }

            public static class ImpressionEndpointsResponse {
                public String clickTrackingParams;
                public FeedbackEndpointResponseX feedbackEndpoint;

                public static class FeedbackEndpointResponseX {
                    public String feedbackToken;
                    public UiActionsResponseX uiActions;

                    public static class UiActionsResponseX {
                        public boolean hideEnclosingContainer;
                    }

                }

            }
        }

    }

    /**
     * Makes a new Gson on each call, so calls share no state. A null or empty string returns null.
     * Malformed JSON, or an object where a string is expected, throws JsonSyntaxException instead
     * of returning a partial tree.
     */
    public static YoutubeResponse parseResponse(String responseData) {
        Gson gson = new Gson();
        return gson.fromJson(responseData, YoutubeResponse.class);
    }
}
