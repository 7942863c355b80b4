/*
 * Holds vague-search results as Genre entries along with a String success value.
 */
package com.obleza.main.model;

import com.obleza.db.entity.Genre;

import java.util.ArrayList;

public class VagueSearchResponse {

    public ArrayList<Genre> data;//这里复用了Genre实体
    public String success;
}
