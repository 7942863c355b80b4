/*
 * Plain mutable holder of ad fields and an AdInfo list; onceNum and initNum both default to 2.
 */
package com.obleza.db.entity;

import java.util.ArrayList;

public class AdContent {
    public long adId;
    public ArrayList<AdInfo> adInfo;
    public boolean isSettingUserNum;
    public long adRule;
    public int onceNum = 2; //最多可同时播放的广告数
    public int initNum = 2;

    public long countdown; //倒计时
    public int userNum = 0;
    public int adType;

}
