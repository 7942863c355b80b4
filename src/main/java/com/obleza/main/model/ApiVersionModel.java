/*
 * Holds one API version string, read and written through a plain getter and setter.
 */
package com.obleza.main.model;

public final class ApiVersionModel {
    public String apiVersion;

    public final String getApiVersion() {
        return this.apiVersion;
    }

    public final void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }
}
