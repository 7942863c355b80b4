/*
 * Describes one filter group, identified by id, name and classes, with its selectable options in
 * data as id and name pairs.
 */
package com.obleza.main.model;

import java.util.ArrayList;

public class CategorySearchTagModel {
    public int classes;
    public int id;
    public String name;
    //多条件下被选中的选项id
    public int checkedPos;

    public ArrayList<CategorySearchModel> data;

    public static class CategorySearchModel {
        public int id;
        public String name;
    }
}
