/*
 * LitePal-persisted record with an image and a title, each stored as a column.
 */
package com.qualania.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String image;
    public String title;
}
