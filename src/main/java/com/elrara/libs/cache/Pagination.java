/*
 * Chainable page settings. page stays -1 when unset or set to -1, and any other value below 1
 * becomes 0. Page size is at least 1 and defaults to 10.
 */
package com.elrara.libs.cache;

/** pagination info */
public class Pagination {

    // -1 means not set flag
    private int page = -1;
    private int pageSize = 10;

    public Pagination setPage(int page) {
        // For example, setPage(-5) gives 0 and setPage(3) gives 3.
        this.page = ((-1 == page) || (page > 0)) ? page : 0;
        return this;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Pagination setPageSize(int pageSize) {
        this.pageSize = (pageSize < 1) ? 1 : pageSize;
        return this;
    }

}
