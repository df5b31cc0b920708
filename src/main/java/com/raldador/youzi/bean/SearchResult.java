/*
 * One page of game search results: the Game.GameDTO entries plus the page number, page size and a
 * flag marking the last page. All three paging fields are primitives, so an unset response reads
 * as page 0, size 0 and not last.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class SearchResult {

    private List<Game.GameDTO> pageList;
    private int pageNumber;
    private int pageSize;
    /**
     * Defaults to false, so a pager driven by this flag alone keeps requesting pages until a
     * response sets it to true.
     */
    private boolean lastPage;

    public List<Game.GameDTO> getPageList() {
        return pageList;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setPageList(List<Game.GameDTO> pageList) {
        this.pageList = pageList;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
