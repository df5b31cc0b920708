/*
 * Carries one flag, set through its only accessor, a setter.
 */
package com.raldador.youzi.bean;

/**
 * Posted on the RxBus when the launcher reports a pinned shortcut as added.
 */
public class ShortcutAddInfo {

    private boolean addSuccess;

    public void setAddSuccess(boolean addSuccess) {
        this.addSuccess = addSuccess;
    }
}
