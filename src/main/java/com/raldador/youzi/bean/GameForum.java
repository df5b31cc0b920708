/*
 * Holds one page of forum data: a CommonDTO, an md5 string, a total, a list of posts and a ranking
 * list. The posts can be reached through two accessor pairs that share storage in only one
 * direction.
 */
package com.raldador.youzi.bean;

import java.util.ArrayList;
import java.util.List;

public class GameForum {

    private CommonDTO common;
    private String md5;
    private int total;
    private ArrayList<PostBean> list;
    private List<RankInfo.RankingBean> ranking;

    public CommonDTO getCommon() {
        return common;
    }

    public ArrayList<PostBean> getList() {
        return list;
    }

    public String getMd5() {
        return md5;
    }

    /**
     * Returns the posts field, which only setPosts assigns, so it stays null after a call to
     * setList alone.
     */
    public ArrayList<PostBean> getPosts() {
        return posts;
    }

    public List<RankInfo.RankingBean> getRanking() {
        return ranking;
    }

    public int getTotal() {
        return total;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    public void setList(ArrayList<PostBean> list) {
        this.list = list;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Writes the same list reference to both list and posts, so afterwards getList and getPosts
     * return one shared list; setList changes only list.
     */
    public void setPosts(ArrayList<PostBean> list) {
        this.list = list;
        this.posts = list;
    }

    public void setRanking(List<RankInfo.RankingBean> ranking) {
        this.ranking = ranking;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    private ArrayList<PostBean> posts;
}
