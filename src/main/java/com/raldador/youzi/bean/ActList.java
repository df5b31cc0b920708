/*
 * Holds one page of activity results: paging counters (total pages, page, size and total
 * elements), a CommonDTO, and two lists of ActListDTO named current and result. The class only
 * stores what is set. It does not check that page is within totalPages or that the list lengths
 * match size. Both lists share one item type, so an entry can move between them without
 * conversion.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;
import java.util.List;

public class ActList implements Serializable {
    private Integer totalPages;
    private Integer page;
    private Integer size;
    private Integer totalElements;
    private CommonDTO common;
    private List<ActListDTO> currentList;
    /**
     * Same element type as currentList. Each list keeps the reference passed to its setter.
     */
    private List<ActListDTO> resultList;

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(Integer totalElements) {
        this.totalElements = totalElements;
    }

    public CommonDTO getCommon() {
        return common;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    public List<ActListDTO> getCurrentList() {
        return currentList;
    }

    public void setCurrentList(List<ActListDTO> currentList) {
        this.currentList = currentList;
    }

    public List<ActListDTO> getResultList() {
        return resultList;
    }

    public void setResultList(List<ActListDTO> resultList) {
        this.resultList = resultList;
    }

    /**
     * Static nested and Serializable, so ActList objects holding these lists can be serialized
     * without an outer instance.
     */
    public static class ActListDTO implements Serializable {
        private Integer activityId;
        /**
         * Primitive long, so an absent value reads as 0 rather than null, unlike the boxed fields
         * beside it.
         */
        private long prizeDt;
        private String name;
        private Integer status;

        public Integer getActivityId() {
            return activityId;
        }

        public void setActivityId(Integer activityId) {
            this.activityId = activityId;
        }

        public long getPrizeDt() {
            return prizeDt;
        }

        public void setPrizeDt(long prizeDt) {
            this.prizeDt = prizeDt;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
