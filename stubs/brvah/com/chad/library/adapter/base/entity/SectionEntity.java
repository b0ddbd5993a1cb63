package com.chad.library.adapter.base.entity;

/**
 * Part of the stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, which no registry serves in 2.x):
 * a list item that is either a section header (with its header text) or holds one value t.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
