/*
 * Mutable ad entry with ad_duration defaulting to 4, timeout to 10 and isCache to false.
 */
package com.obleza.db.entity;

public class AdInfo {
    public int advertiser;
    public int ad_type;
    public String ad_position;
    public int ad_duration = 4;
    public int timeout =10;
    public boolean isCache = false;

    @Override
    public String toString() {
        // Leaves out isCache; a null ad_position prints as "null".
        return "advertiser: "+advertiser + ", ad_type: "+ad_type+", ad_position: "+ad_position+", ad_duration: "+ad_duration+", timeout: "+timeout;
    }
}
