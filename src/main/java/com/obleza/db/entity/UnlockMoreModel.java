/*
 * Wraps a list of DebLockingMoreEntity with success, msg and an _id that starts at 0.
 */
package com.obleza.db.entity;

import java.util.List;

public class UnlockMoreModel {

    public long _id = 0L;


    public List<DebLockingMoreEntity> data;

    public String success;
    public String msg; //信息


}
