/*
 * A Serializable value holder for one list entry, with four mutable strings: title, subtitle,
 * detail and file path.
 */
package com.pelnotor.ghamdi;

import java.io.Serializable;

public class SongItem implements Serializable {

    private String title;
    private String subtitle;
    private String detail;
    private String filePath;



    /**
     * Sets only the title; file path, subtitle and detail stay null until their setters are
     * called.
     */
    public SongItem(String title ) {
        this.title = title;

    }


    


    /**
     * The file path comes first, before title, subtitle and detail; swapping the first two
     * arguments still compiles but stores each value in the wrong field.
     */
    public SongItem(final String filePath, final String title, final String subtitle, final String detail) {
        this.filePath = filePath;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;


    }



    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(final String subtitleText) {
        this.subtitle = subtitleText;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(final String detailText) {
        this.detail = detailText;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(final String filePath) {
        this.filePath = filePath;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String titleText) {
        this.title = titleText;
    }
}
