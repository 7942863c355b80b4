/*
 * Holds one video's listing data: actor, director, category, id, name, pic, score, sub type name,
 * update progress and year, each with a getter and setter.
 */
package com.obleza.main.model;

/**
 * Has no constructor, so every field starts null or 0 until set.
 */
public final class VideoDetail {
    public String actor;
    /**
     * category is a boxed Integer and can be null, while id is a primitive long that defaults to
     * 0.
     */
    public Integer category;
    public String director;
    public long id;
    public String name;
    public String pic;
    /**
     * score, year and update_progress are kept as Strings, so they hold the text as received and
     * need parsing for any arithmetic.
     */
    public String score;
    public String subTypeName;
    public String update_progress;
    public String year;

    public final String getActor() {
        return this.actor;
    }

    public final Integer getCategory() {
        return this.category;
    }

    public final String getDirector() {
        return this.director;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPic() {
        return this.pic;
    }

    public final String getScore() {
        return this.score;
    }

    public final String getSubTypeName() {
        return this.subTypeName;
    }

    /**
     * The getter and setter keep the underscore name update_progress as it stands.
     */
    public final String getUpdate_progress() {
        return this.update_progress;
    }

    public final String getYear() {
        return this.year;
    }

    public final void setActor(String actor) {
        this.actor = actor;
    }

    public final void setCategory(Integer category) {
        this.category = category;
    }

    public final void setDirector(String director) {
        this.director = director;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPic(String pic) {
        this.pic = pic;
    }

    public final void setScore(String score) {
        this.score = score;
    }

    public final void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }

    public final void setUpdate_progress(String update_progress) {
        this.update_progress = update_progress;
    }

    public final void setYear(String year) {
        this.year = year;
    }
}
