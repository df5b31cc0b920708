/*
 * Serializable record for one head image entry: a creation time kept as a string, the image
 * reference, an id, an open flag and a size. Every field is boxed, so each stays null when unset
 * and must be checked before unboxing.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;

public class HeadImg implements Serializable {

    private String dtCreate;
    private String head;
    private Integer id;
    private Boolean open;
    private Integer size;

    public String getDtCreate() {
        return dtCreate;
    }

    public String getHead() {
        return head;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getOpen() {
        return open;
    }

    public Integer getSize() {
        return size;
    }

    public void setDtCreate(String dtCreate) {
        this.dtCreate = dtCreate;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
