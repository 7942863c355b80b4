/*
 * Holds a category search reply: success and msg as Strings, plus one page of CommonModel results
 * with a count and next and previous values.
 */
package com.obleza.main.model;

import com.obleza.db.entity.CommonModel;

import java.util.List;

public class CategorySearchResultModel {
    public AlbumResponse album;
    public String success;
    public String msg;

    public static class AlbumResponse {
        public int count;
        public List<CommonModel> results;
        public String next;
        public String previous;
    }

}
