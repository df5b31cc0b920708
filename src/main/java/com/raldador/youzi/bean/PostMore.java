/*
 * Response carrying a CommonDTO block and a plain, non-nested list of PostBean entries.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class PostMore {

    private CommonDTO common;
    private List<PostBean> posts;

    public CommonDTO getCommon() {
        return common;
    }

    public List<PostBean> getPosts() {
        return posts;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    public void setPosts(List<PostBean> posts) {
        this.posts = posts;
    }
}
