/*
 * Describes one category, readable only through getters. Because the class is Serializable, any
 * new field must be serializable too.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;

/**
 * A game category: its id, its name (the tab title) and its icon. Serializable, since the list is
 * passed to ClassifyActivity as an extra.
 */
public class GameClassify implements Serializable {

    private int id;
    private String name;
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
