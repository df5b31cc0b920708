/*
 * Carries the reply's two follow counts as primitives, so a missing count reads as zero, next to
 * the shared status block.
 */
package com.raldador.youzi.bean;

/**
 * How many players the user follows and how many follow the user.
 */
public class FansAndFollowCount {

    private int followCount;
    private int fansCount;
    private CommonDTO common;

    public int getFollowCount() {
        return followCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public CommonDTO getCommon() {
        return common;
    }
}
