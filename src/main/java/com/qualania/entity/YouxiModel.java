/*
 * LitePal-persisted record whose fields are all strings, each stored as its own column.
 */
package com.qualania.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String title;
    public String type;
    public String renqi;
    public String score;
    public String yunyingshang;
    public String biaoqian;
    public String huamian;
    public String image;
    public String sysId;
}
