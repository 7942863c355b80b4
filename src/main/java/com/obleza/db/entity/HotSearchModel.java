/*
 * Holds a HotSearchItem list, success and msg strings, and an _id that starts at 0.
 */
package com.obleza.db.entity;

import java.util.ArrayList;

public class HotSearchModel {
   
   
   public ArrayList<HotSearchItem> data;
   
   public String success;
   public String msg; //信息
   public long _id = 0L;
   
}
