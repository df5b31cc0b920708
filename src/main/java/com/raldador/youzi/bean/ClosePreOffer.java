package com.raldador.youzi.bean;

/**
 * Reply of close/preOffer, the check before offering an intimate relation. No screen reads its
 * content yet.
 */
public class ClosePreOffer {
}
