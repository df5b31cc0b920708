/*
 * Response holding one DetailBean tree, a CommonDTO block and an md5 string. DetailBean is
 * recursive: each node has a post, a game, a total and a list of child DetailBean nodes.
 */
package com.raldador.youzi.bean;

import java.util.ArrayList;

public class PostDetail {

    private DetailBean detail;
    private CommonDTO common;
    private String md5;

    public CommonDTO getCommon() {
        return common;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public String getMd5() {
        return md5;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public static class DetailBean {
        /**
         * post : {}
         * posts : [{}]
         * game : {}
         * total : 6
         */
        private PostBean post;
        private Game.GameDTO game;
        /**
         * Elements are DetailBean, not PostBean, so each child has its own post, game, posts and
         * total. A walk of the tree stops where posts is null or empty.
         */
        private ArrayList<DetailBean> posts;
        /**
         * Primitive int, so it reads 0 when absent.
         */
        private int total;

        public Game.GameDTO getGame() {
            return game;
        }

        public PostBean getPost() {
            return post;
        }

        public ArrayList<DetailBean> getPosts() {
            return posts;
        }

        public int getTotal() {
            return total;
        }

        public void setGame(Game.GameDTO game) {
            this.game = game;
        }

        public void setPost(PostBean post) {
            this.post = post;
        }

        public void setPosts(ArrayList<DetailBean> posts) {
            this.posts = posts;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
