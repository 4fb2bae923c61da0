/*
 * Tracks a page number counted from start, along with the matching row offset for paged queries.
 * next, pre and reset move the page and recompute the offset each time.
 */
package com.norbera.tools;

public final class Pager {
    /**
     * 起始页码
     */
    private final long start;
    /**
     * 当前页面编号
     */
    private long current;
    /**
     * 每页数据长度
     */
    private long size;
    /**
     * 数据偏移量
     */
    private long offset;

    public Pager() {
        this(1);
    }

    public Pager(long start) {
        this(start,30);
    }

    public Pager(long start, long size) {
        this.start = start;
        this.current = this.start;
        this.size = size;
        this.offset = 0;
    }


    public void reset(){
        current = start;
        offset = offset();
    }

    public void next(){
        current++;
        offset = offset();
    }

    public void pre(){
        current --;
        current = Math.max(start,current);
        offset = offset();
    }

    private long offset(){
        // The offset counts the rows before the current page. With start 1 and size 30, two next
        // calls give page 3 and offset 60. pre never goes below start.
        return Math.max(0,this.current-start)*size;
    }

    public boolean isFirst(){
        return start == current ;
    }

    public long getCurrent() {
        return current;
    }

    public long getSize() {
        return size;
    }

    public long getOffset() {
        return offset;
    }
}
