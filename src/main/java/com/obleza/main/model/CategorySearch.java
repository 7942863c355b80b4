/*
 * Wraps the list of category filter groups, each one a CategorySearchTagModel.
 */
package com.obleza.main.model;

import java.util.ArrayList;

public class CategorySearch {
    public ArrayList<CategorySearchTagModel> data;
}
