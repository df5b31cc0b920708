package com.raldador.youzi.bean;

/**
 * Reply of prize/queryAd and prize/useAd, the user's cards that skip an ad. No screen reads its
 * content yet.
 */
public class SkipAdCards {
}
