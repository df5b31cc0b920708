/*
 * Holds one page of interaction records: a CommonDTO, a total and a list of InteractBean entries.
 * The total is stored on its own and is not computed from the list, so it need not equal
 * list.size(). Each InteractBean links one interaction to a post through postId and postDid, to an
 * interacting party through interactDid, to up to two reply ids and to a topic.
 */
package com.raldador.youzi.bean;

import java.util.ArrayList;

public class Interact {

    private CommonDTO common;
    private int total;
    /**
     * Null until setList is called; getList returns the stored ArrayList itself, so changes made
     * through it change this object.
     */
    private ArrayList<InteractBean> list;

    public CommonDTO getCommon() {
        return common;
    }

    public ArrayList<InteractBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    public void setList(ArrayList<InteractBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Unlike the order record, every numeric field here is primitive, so an absent value reads as
     * 0 and cannot be told apart from a real 0.
     */
    public static class InteractBean {

        /**
         * Primitive long, so an unset time becomes 0 rather than null; the same holds for
         * updateDt.
         */
        private long createDt;
        private String did;
        private String head;
        private long id;
        /**
         * Kept apart from did and postDid; the class does not check that they differ.
         */
        private String interactDid;
        private String nickName;
        private String postDid;
        private long postId;
        /**
         * Two separate reply ids, each 0 when unset; nothing here requires reply2Id to be set only
         * when reply1Id is.
         */
        private long reply1Id;
        private long reply2Id;
        private String text;
        private int topicId;
        private String topicName;
        /**
         * Raw type code stored as given; no meaning is assigned to its values in this class.
         */
        private int type;
        /**
         * Plain int stored as given, with no bounds enforced.
         */
        private int up;
        private long updateDt;

        public long getCreateDt() {
            return createDt;
        }

        public String getDid() {
            return did;
        }

        public String getHead() {
            return head;
        }

        public long getId() {
            return id;
        }

        public String getInteractDid() {
            return interactDid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPostDid() {
            return postDid;
        }

        public long getPostId() {
            return postId;
        }

        public long getReply1Id() {
            return reply1Id;
        }

        public long getReply2Id() {
            return reply2Id;
        }

        public String getText() {
            return text;
        }

        public int getTopicId() {
            return topicId;
        }

        public String getTopicName() {
            return topicName;
        }

        public int getType() {
            return type;
        }

        public int getUp() {
            return up;
        }

        public long getUpdateDt() {
            return updateDt;
        }

        public void setCreateDt(long createDt) {
            this.createDt = createDt;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setInteractDid(String interactDid) {
            this.interactDid = interactDid;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPostDid(String postDid) {
            this.postDid = postDid;
        }

        public void setPostId(long postId) {
            this.postId = postId;
        }

        public void setReply1Id(long reply1Id) {
            this.reply1Id = reply1Id;
        }

        public void setReply2Id(long reply2Id) {
            this.reply2Id = reply2Id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUp(int up) {
            this.up = up;
        }

        public void setUpdateDt(long updateDt) {
            this.updateDt = updateDt;
        }
    }
}
