/*
 * Describes one promotional placement: a picture or video, success and failure jump targets, a
 * display window from startDt to endDt, ranking, rule and user-type codes, close-button flags and
 * a list of sub-channels. It is a plain holder with no logic. Nothing here checks that startDt
 * precedes endDt, or chooses between jumpSuccessUrl and jumpFailUrl; callers make that choice. Two
 * small nested classes each pair an id with a name, for the jump type and for the jump display
 * rule, alongside the raw int jumpType and rule fields.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class ActPopularize {

    /**
     * Counterpart of jumpSuccessUrl; both are plain strings that stay null until set.
     */
    private String jumpFailUrl;
    private int ranking;
    private int jumpType;
    private boolean clickClose;
    private int gameId;
    private String name;
    private int userType;
    /**
     * A primitive long timestamp, so an unset value reads as 0 rather than null; the same holds
     * for startDt.
     */
    private long endDt;
    private int operationPositionId;
    private long startDt;
    private String jumpSuccessUrl;
    /**
     * Holds an id and name pair. The int rule field sits beside it, and nothing here keeps the two
     * in step.
     */
    private JumpShowRuleEnumBean jumpShowRuleEnum;
    /**
     * Same id and name shape as jumpShowRuleEnum, paired with the raw int jumpType; setting one
     * does not update the other.
     */
    private JumpTypeEnumBean jumpTypeEnum;
    private int rule;
    private int id;
    private String picture;
    private boolean closeButton;
    /**
     * The setter keeps the caller's List reference, so later changes to that list show here.
     */
    private List<String> subChannel;
    private String video;//视频地址

    public String getJumpFailUrl() {
        return jumpFailUrl;
    }

    public void setJumpFailUrl(String jumpFailUrl) {
        this.jumpFailUrl = jumpFailUrl;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public boolean isClickClose() {
        return clickClose;
    }

    public void setClickClose(boolean clickClose) {
        this.clickClose = clickClose;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public long getEndDt() {
        return endDt;
    }

    public void setEndDt(long endDt) {
        this.endDt = endDt;
    }

    public int getOperationPositionId() {
        return operationPositionId;
    }

    public void setOperationPositionId(int operationPositionId) {
        this.operationPositionId = operationPositionId;
    }

    public long getStartDt() {
        return startDt;
    }

    public void setStartDt(long startDt) {
        this.startDt = startDt;
    }

    public String getJumpSuccessUrl() {
        return jumpSuccessUrl;
    }

    public void setJumpSuccessUrl(String jumpSuccessUrl) {
        this.jumpSuccessUrl = jumpSuccessUrl;
    }

    public JumpShowRuleEnumBean getJumpShowRuleEnum() {
        return jumpShowRuleEnum;
    }

    public void setJumpShowRuleEnum(JumpShowRuleEnumBean jumpShowRuleEnum) {
        this.jumpShowRuleEnum = jumpShowRuleEnum;
    }

    public JumpTypeEnumBean getJumpTypeEnum() {
        return jumpTypeEnum;
    }

    public void setJumpTypeEnum(JumpTypeEnumBean jumpTypeEnum) {
        this.jumpTypeEnum = jumpTypeEnum;
    }

    public int getRule() {
        return rule;
    }

    public void setRule(int rule) {
        this.rule = rule;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public boolean isCloseButton() {
        return closeButton;
    }

    public void setCloseButton(boolean closeButton) {
        this.closeButton = closeButton;
    }

    public List<String> getSubChannel() {
        return subChannel;
    }

    public void setSubChannel(List<String> subChannel) {
        this.subChannel = subChannel;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Static nested holder of an id and a display name. JumpTypeEnumBean has the same shape but is
     * a separate type, so the two cannot be assigned to each other.
     */
    public static class JumpShowRuleEnumBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class JumpTypeEnumBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
