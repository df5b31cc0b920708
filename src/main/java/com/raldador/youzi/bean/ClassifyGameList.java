package com.raldador.youzi.bean;

/**
 * One page of the games in a category; the same page shape as a search result.
 */
public class ClassifyGameList extends SearchResult {
}
