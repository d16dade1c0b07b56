/*
 * Every response class in this package family extends this class for its status and message, and
 * each subclass declares its own data list.
 */
package com.bm.lpgj.bean;

/**
 * 接口返回的公共部分：state 为 "true" 表示成功，否则 msg 为提示信息；data 由子类声明。
 */
public class BaseBean {

    private String state;
    private String msg;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
