package com.obleza.db.entity;

/**
 * Version check result. type follows the codes listed.
 */
public class VersionEntity {


    public String version; //版本号

    public int type; //类型 0:无需更新 1:非强制更新 2:强制更新


}
