/*
 * Holds a numeric id and a device identifier string.
 */
package com.obleza.db.entity;

public class DeviceEntity {

    public long id;

    //设备信息
    public String deviceId;

}
