package com.ch999.im.imui.kulakeyboard.data;

import java.util.List;
import java.util.UUID;

/** A set of emoticon pages with its tool bar icon. */
public class PageSetEntity<T extends PageEntity> {
    private final String uuid = UUID.randomUUID().toString();
    private final int icon;
    private final List<T> pageEntityList;

    public PageSetEntity(int icon, List<T> pageEntityList) {
        this.icon = icon;
        this.pageEntityList = pageEntityList;
    }

    public String getUuid() {
        return uuid;
    }

    public int getIcon() {
        return icon;
    }

    public List<T> getPageEntityList() {
        return pageEntityList;
    }
}
