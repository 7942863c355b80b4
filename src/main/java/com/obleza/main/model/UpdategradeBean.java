/*
 * Holds upgrade details: a file value, an id, full and short log texts, a version number and a
 * force-update flag, each with a getter and setter.
 */
package com.obleza.main.model;

public final class UpdategradeBean {
    public String file;
    /**
     * id is a boxed Integer, so it can be null, while version_number is a primitive int that
     * defaults to 0.
     */
    public Integer id;
    public String log;
    public String log_shot;
    public int version_number;
    public boolean is_force_update;

    public final String getFile() {
        return this.file;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getLog() {
        return this.log;
    }

    public final String getLog_shot() {
        return this.log_shot;
    }

    public final int getVersion_number() {
        return this.version_number;
    }

    /**
     * The accessors keep the underscore names as they stand, is_force_update and set_force_update,
     * rather than the usual isX and setX pattern.
     */
    public final boolean is_force_update() {
        return this.is_force_update;
    }

    public final void setFile(String file) {
        this.file = file;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setLog(String log) {
        this.log = log;
    }

    public final void setLog_shot(String log_shot) {
        this.log_shot = log_shot;
    }

    public final void setVersion_number(int version_number) {
        this.version_number = version_number;
    }

    public final void set_force_update(boolean is_force_update) {
        this.is_force_update = is_force_update;
    }
}
