/*
 * Holds what one menu entry shows: a name, an optional hint text and an int resource id. It can
 * also hold a child adapter. The constructors set the name and icon, with or without a hint, and
 * the adapter is attached afterwards through its setter.
 */
package com.bm.lpgj.bean;

import com.bm.lpgj.adapter.my.MyMenuChildAdapter;

public class MyMenuBean {
    private String name;
    /**
     * Starts as an empty string rather than null, so an entry built with the two-argument or
     * no-argument constructor can show or measure its hint without a null check.
     */
    private String content = "";//带提示的提示语
    private int picResourceId;
    /**
     * Stays null until setChildAdapter is called, because no constructor sets it.
     */
    private MyMenuChildAdapter childAdapter;

    public MyMenuBean() {
    }

    public MyMenuBean(String name, int picResourceId) {
        this.name = name;
        this.picResourceId = picResourceId;
    }

    public MyMenuBean(String name, String content, int picResourceId) {
        this.name = name;
        this.content = content;
        this.picResourceId = picResourceId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPicResourceId() {
        return picResourceId;
    }

    public void setPicResourceId(int picResourceId) {
        this.picResourceId = picResourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MyMenuChildAdapter getChildAdapter() {
        return childAdapter;
    }

    public void setChildAdapter(MyMenuChildAdapter childAdapter) {
        this.childAdapter = childAdapter;
    }
}
