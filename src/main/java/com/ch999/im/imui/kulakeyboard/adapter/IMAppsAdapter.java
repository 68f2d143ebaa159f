/*
 * Backs a grid or list of extra chat functions from a list of AppBean items. Each row shows the
 * bean's icon and name, and a tap passes that bean to an optional click listener. Row views are
 * recycled, with their child views cached in a tagged ViewHolder.
 */
package com.ch999.im.imui.kulakeyboard.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ch999.im.imui.R;
import com.ch999.im.imui.kulakeyboard.data.AppBean;

import java.util.ArrayList;

public class IMAppsAdapter extends BaseAdapter {

    /**
     * Starts empty, so a null list passed to the constructor gives zero items instead of failing.
     */
    private ArrayList<AppBean> mDdata = new ArrayList<>();
    private LayoutInflater inflater;
    private AppsClickListener appsClickListener;
    public IMAppsAdapter(Activity context, ArrayList<AppBean> ddata
        ,AppsClickListener appsClickListener) {
        inflater = LayoutInflater.from(context);
        this.appsClickListener = appsClickListener;
        if (ddata != null) {
            // Keeps the caller's list itself; later changes to it show up here only after the
            // adapter is told that its data changed.
            mDdata = ddata;
        }
    }

    @Override
    public int getCount() {
        return mDdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mDdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AppBean bean;
        ViewHolder holder = null;
        // A fresh view caches its children in a tag, so recycled views skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.im_item_app, null);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bean = mDdata.get(position);
        // A null entry leaves the recycled view's earlier icon, text and click handler as they
        // were.
        if (bean != null) {
            holder.iv_icon.setBackgroundResource(bean.getIcon());
            holder.tv_name.setText(bean.getFuncName());
            // The handler is set again on every bind, so a recycled view reports the bean at its
            // current position and not the one it first showed.
            convertView.setOnClickListener(v -> {
                // Without a listener, taps do nothing.
                if(appsClickListener != null){
                    appsClickListener.onAppClick(bean);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
    }

    public interface AppsClickListener{
        void onAppClick(AppBean app);
    }
}
