/*
 * Holds one course video as four strings; VideoAdapter shows its name and description in a row and
 * opens its video link on a tap.
 */
package com.telneren.fai.Models;

public class CourseVideoModel {
    String name, img, describ, video;

    public CourseVideoModel(String name, String img, String describ, String video) {
        this.name = name;
        this.img = img;
        this.describ = describ;
        this.video = video;
    }

    public String getName() {
        return name;
    }

    public String getDescrib() {
        return describ;
    }

    public String getVideo() {
        return video;
    }
}
