/*
 * Nested data shape. The top level holds success, msg and version strings and a list of
 * AdvertisingResponse. Each AdvertisingResponse holds an ad_id, a template and a list of
 * AdvertisesResponse entries.
 */
package com.obleza.db.entity;

import java.util.ArrayList;

public class NewAdEntity {

    public java.lang.String success;
    public java.lang.String msg;
    public java.lang.String advertising_version;
    public java.util.ArrayList<AdvertisingResponse> advertising;


    public static class AdvertisingResponse {
        public long ad_id;
        public int template;

        public ArrayList<AdvertisesResponse> advertises;

        public static class AdvertisesResponse{
            public int advertisers;
            public java.lang.String advertising_id;
            public int auto_close;
            public int manual_close;
            public int req_timeout;
            public boolean cache_next;
        }
    }


}
