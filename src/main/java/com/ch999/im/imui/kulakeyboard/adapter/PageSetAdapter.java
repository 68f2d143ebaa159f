package com.ch999.im.imui.kulakeyboard.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ch999.im.imui.kulakeyboard.data.PageEntity;
import com.ch999.im.imui.kulakeyboard.data.PageSetEntity;

import java.util.ArrayList;

/** The pages of every emoticon set, one after the other, for the emoticon pager. */
public class PageSetAdapter extends PagerAdapter {
    private final ArrayList<PageSetEntity> pageSetEntityList = new ArrayList<>();

    public ArrayList<PageSetEntity> getPageSetEntityList() {
        return pageSetEntityList;
    }

    public void add(PageSetEntity pageSetEntity) {
        pageSetEntityList.add(pageSetEntity);
    }

    /** The pager position of the first page of this set. */
    public int getPageSetStartPosition(PageSetEntity pageSetEntity) {
        int start = 0;
        for (PageSetEntity entity : pageSetEntityList) {
            if (entity == pageSetEntity) return start;
            start += entity.getPageEntityList().size();
        }
        return -1;
    }

    /** The set that holds the page at this pager position. */
    public PageSetEntity getPageSetEntity(int position) {
        for (PageSetEntity entity : pageSetEntityList) {
            if (position < entity.getPageEntityList().size()) return entity;
            position -= entity.getPageEntityList().size();
        }
        return null;
    }

    private PageEntity getPageEntity(int position) {
        for (PageSetEntity entity : pageSetEntityList) {
            if (position < entity.getPageEntityList().size()) return (PageEntity) entity.getPageEntityList().get(position);
            position -= entity.getPageEntityList().size();
        }
        return null;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (PageSetEntity entity : pageSetEntityList) count += entity.getPageEntityList().size();
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PageEntity pageEntity = getPageEntity(position);
        View view = pageEntity.instantiateItem(container, position, pageEntity);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
