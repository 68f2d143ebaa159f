/*
 * Adapter over a list of strings for a dialog's ListView, one row per string. The list is kept by
 * reference, so changes to the caller's list show once the adapter is refreshed.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch999.bidlib.R;

import java.util.List;

/*
 * 电话号码选择对话框的列表适配器：每行一个号码（dialog_item 的 title_1）
 * */
public class LIstViewDialogAdapter extends BaseAdapter {

    private List<String> mData;
    private Context mContext;

    public LIstViewDialogAdapter(List<String> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list means zero rows, so the ListView never asks getItem or getView for one.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses a recycled row when the ListView offers one and inflates only otherwise.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_item, parent, false);
        }
        TextView title = convertView.findViewById(R.id.title_1);
        title.setText(mData.get(position));
        return convertView;
    }
}
