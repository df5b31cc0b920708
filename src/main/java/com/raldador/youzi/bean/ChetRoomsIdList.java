/*
 * ids has no setter; getIds returns null if nothing filled it.
 */
package com.raldador.youzi.bean;

import java.util.List;

/**
 * The ids of the chat rooms the user can see.
 */
public class ChetRoomsIdList {

    private List<Integer> ids;

    public List<Integer> getIds() {
        return ids;
    }
}
