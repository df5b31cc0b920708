/*
 * Describes one topic, readable only through getters. gameId is boxed, so a topic without a game
 * can carry null rather than a number.
 */
package com.raldador.youzi.bean;

/**
 * A hot topic a post can be filed under, optionally tied to a game.
 */
public class Topic {

    private int id;
    private String text;
    private Integer gameId;
    private String gameName;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public Integer getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }
}
