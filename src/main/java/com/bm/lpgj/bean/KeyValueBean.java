/*
 * An immutable name-value row for list display, where each of the three constructors decides which
 * optional flag is set and leaves the other at its default.
 */
package com.bm.lpgj.bean;

/**
 * 一行“名称-值”。showDivider 为 true 表示这一行开始新的一组（列表在它上方画分隔）；
 * iconRes 不为 0 时在行尾显示该图标（如客户参考信息里的“自定义”行）。
 */
public class KeyValueBean {
    private String key;
    private String value;
    private boolean showDivider;
    private int iconRes;

    /**
     * With no divider and no icon, showDivider stays false and iconRes stays 0, so the row is
     * plain.
     */
    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValueBean(String key, String value, boolean showDivider) {
        this.key = key;
        this.value = value;
        this.showDivider = showDivider;
    }

    /**
     * This constructor sets only the icon and leaves showDivider false, so none of these
     * constructors makes a row that both starts a group and shows an icon.
     */
    public KeyValueBean(String key, String value, int iconRes) {
        this.key = key;
        this.value = value;
        this.iconRes = iconRes;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public int getIconRes() {
        return iconRes;
    }
}
