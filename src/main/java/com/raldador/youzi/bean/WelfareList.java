/*
 * Serializable holder for a list of WelfareListDTO entries, each carrying an image id, name, url
 * and activity id through plain getters and setters.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;
import java.util.List;

public class WelfareList implements Serializable {
    private List<WelfareListDTO> welfareList;

    public List<WelfareListDTO> getWelfareList() {
        return welfareList;
    }

    public void setWelfareList(List<WelfareListDTO> welfareList) {
        this.welfareList = welfareList;
    }

    /**
     * A static nested class, so entries serialize on their own without an enclosing WelfareList
     * instance.
     */
    public static class WelfareListDTO implements Serializable {
        private int imgId;
        private String name;
        private String url;
        /**
         * Boxed, so unlike imgId, which defaults to 0, it can be null when unset.
         */
        private Integer welfareActId;

        public int getImgId() {
            return imgId;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public Integer getWelfareActId() {
            return welfareActId;
        }

        public void setImgId(int imgId) {
            this.imgId = imgId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWelfareActId(Integer welfareActId) {
            this.welfareActId = welfareActId;
        }
    }
}
