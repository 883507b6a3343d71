package com.evlaren.peru.Remote;

import java.io.Serializable;

/**
 * A radio as the station's panel server sends it. Serializable, because it travels to
 * MainActivity in the RADIO_RE extra.
 */
public class RadioModel implements Serializable {

    private int id;
    private String name;
    private String stream;
    private String image;

    public RadioModel(int id, String name, String stream, String image) {
        this.id = id;
        this.name = name;
        this.stream = stream;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getStream() {
        return stream;
    }

    public String getImage() {
        return image;
    }
}
