package com.evlaren.peru;

import java.io.Serializable;

/**
 * One recording of the list. Serializable, because the whole list travels to
 * RecordingPlayerActivity as an intent extra.
 */
public class CurrentPlayListBean implements Serializable {

    private String title;
    private String link;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
