package com.raldador.youzi.bean;

/**
 * Reply of close/list, the user's intimate relations. No screen reads its content yet.
 */
public class CloseList {
}
