/*
 * Carries the close/list reply as one list of relations, read through a single getter with no
 * setter.
 */
package com.raldador.youzi.bean;

import java.util.List;

/**
 * Reply of close/list: the user's intimate relations, each as a player profile shows them.
 */
public class CloseList {

    private List<PlayerInfo.ClosesBrean> closes;

    public List<PlayerInfo.ClosesBrean> getCloses() {
        return closes;
    }
}
