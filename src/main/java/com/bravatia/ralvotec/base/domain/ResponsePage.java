/*
 * Carries paging figures: the page number, the page count and the total item count. They are ints
 * and default to 0. Nothing here derives one from another, so callers must keep them consistent.
 */
package com.bravatia.ralvotec.base.domain;

/**
 * 分页
 */
public class ResponsePage {

    /**
     * Being primitives, these can never be null; an unset field reads as 0.
     */
    private int PAGE_COUNT;
    private int PAGE_NO;
    private int TOTAL_COUNT;

    public int getPAGE_COUNT() {
        return this.PAGE_COUNT;
    }

    public int getPAGE_NO() {
        return this.PAGE_NO;
    }

    public int getTOTAL_COUNT() {
        return this.TOTAL_COUNT;
    }

    public void setPAGE_COUNT(final int pageCount) {
        this.PAGE_COUNT = pageCount;
    }

    public void setPAGE_NO(final int pageNo) {
        this.PAGE_NO = pageNo;
    }

    public void setTOTAL_COUNT(final int totalCount) {
        this.TOTAL_COUNT = totalCount;
    }
}
