/*
 * Backs an editable photo wall. It shows the held PhotoData items plus a trailing add tile until
 * maxPictures is reached, and lets each photo be tapped or deleted. The RecyclerView is captured
 * in onAttachedToRecyclerView, which also installs the default four-column grid, so addPhotoData
 * and both layout setters need the adapter to be attached first. getItemCount and onBindViewHolder
 * share the rule that decides when the last slot is the add tile. Taps go to callBack and
 * deletions to remove, and a cover overlay marks photos still waiting for compression or upload
 * data.
 */
package com.dorvarex.imagewalllib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvarex.imagewalllib.R;
import com.dorvarex.imagewalllib.bean.PhotoData;
import com.dorvarex.imagewalllib.callback.CallBack;
import com.dorvarex.imagewalllib.callback.Remove;
import com.dorvarex.imagewalllib.utils.AsyncImage;
import com.dorvarex.imagewalllib.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class ImageWallAdapter extends RecyclerView.Adapter<ImageWallAdapter.ViewHolder> {
    //获取上下文
    private Context context;

    //实体类集合
    private List<PhotoData> photoDataList = new ArrayList<>();

    //删除回调
    private Remove remove;

    //添加图片、点击图片回调
    private CallBack<PhotoData> callBack;
    /**
     * callBack may stay null; every click handler checks it before calling.
     */
    public void setCallBack(CallBack<PhotoData> callBack) {
        this.callBack = callBack;
    }

    //获取recyclerView，用于设置布局管理器
    private RecyclerView recyclerView;

    //构造方法
    public ImageWallAdapter(Context context, Remove remove) {
        // remove may be null, and the delete handler checks it before each call.
        this.context = context;
        this.remove = remove;
    }

    //加载到RecyclerView
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView = recyclerView;
        // Grid is the default on every attach, so a horizontal mode set earlier is replaced when
        // the adapter is attached again.
        setGridMode();
    }

    //设置图片集合
    public void setPhotoDataList(List<PhotoData> photoDataList) {
        // Keeps the caller's list object itself, so addPhotoData and deleteItem also change that
        // list, and a null list would fail in getItemCount.
        this.photoDataList = photoDataList;
        notifyDataSetChanged();
    }

    //添加图片
    public void addPhotoData(PhotoData data) {
        photoDataList.add(data);
        notifyDataSetChanged();
        // recyclerView is null until onAttachedToRecyclerView has run.
        recyclerView.scheduleLayoutAnimation();
    }

    //设置网格视图(默认)
    public void setGridMode() {
        // Four columns, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));

    }

    //设置横向列表视图
    public void setHorizontalMode() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.imagewall_item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With maxPictures 9 and 3 photos, getItemCount is 4 and position 3 becomes the add tile.
        // With 9 photos the count is 9, and position 8 fails both tests below, so it binds the
        // ninth photo instead. With maxPictures 0 the position is never -1, so the last slot is
        // always the add tile.
        if (position == getItemCount() - 1) {
            if (position != maxPictures - 1 || photoDataList.size() != maxPictures) {
                //最后一项为添加图片按钮
                if (resAddImgIcon != null) {
                    holder.imageContent.setImageDrawable(resAddImgIcon);
                } else {
                    // Falls back to the bundled add icon when setAddImgIcon was never called.
                    AsyncImage.display(holder.imageContent, R.mipmap.icon_add_photo);
                }
                // Holders are recycled, so a delete button or cover left from a photo row must be
                // hidden here.
                holder.delBtn.setVisibility(View.GONE);
                holder.coverLayout.setVisibility(View.GONE);
                holder.imageContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null) {
                            callBack.addImage();
                        }
                    }
                });
                // Returning skips photo binding; photoDataList.get(position) would be out of range
                // for the add slot.
                return;
            }
        }

        PhotoData photoData = photoDataList.get(position);
        //设置图片
        if (!Tools.isEmpty(photoData.getPath())) {
            AsyncImage.display(holder.imageContent, photoData.getPath());
        } else {
            AsyncImage.display(holder.imageContent, photoData.getBaseUri());
        }

        //设置删除按钮显示
        holder.delBtn.setVisibility(View.VISIBLE);

        // With a custom icon, padding and background are cleared so the drawable fills the button;
        // otherwise the layout's own look stays.
        if (resDelImgIcon != null) {
            holder.delBtn.setImageDrawable(resDelImgIcon);
            holder.delBtn.setPadding(0, 0, 0, 0);
            holder.delBtn.setBackgroundColor(Color.TRANSPARENT);
        }

        //上传图片时显示遮罩,是否需要获取图片Id集合
        if (needSaveDate) {
            if (photoData.getFileCallBackData() == null && Tools.isEmpty(photoData.getPath())) {
                holder.coverLayout.setVisibility(View.VISIBLE);
            } else {
                holder.coverLayout.setVisibility(View.GONE);
            }
        } else {
            if (photoData.getCompressFile() == null) {//未获取到压缩图片
                holder.coverLayout.setVisibility(View.VISIBLE);
            } else {
                holder.coverLayout.setVisibility(View.GONE);
            }
        }
        holder.imageContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.callBack(photoData);
                }
            }
        });
        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "删除：" + position);
                // The list is already shortened when remove.remove() runs.
                deleteItem(position);
                if (remove != null) {
                    remove.remove();
                }
            }
        });
    }

    //删除图片
    private void deleteItem(int position) {
        if (photoDataList != null) {
            photoDataList.remove(position);
            // A full refresh rebinds every row, so each click listener captures its row's new
            // position.
            notifyDataSetChanged();
        }
    }

    //添加图片ImageView显示的图片
    private Drawable resAddImgIcon;

    //删除图片ImageView显示的图片
    private Drawable resDelImgIcon;

    //设置添加图片显示的图标
    public void setAddImgIcon(Drawable res) {
        this.resAddImgIcon = res;
    }

    //设置删除图片显示的图标
    public void setDelImgIcon(Drawable res) {
        this.resDelImgIcon = res;
    }

    /**
     * 0 means no limit in getItemCount.
     */
    private int maxPictures;

    //设置最多可上传的图片数
    public void setMaxPictures(int maxPictures) {
        this.maxPictures = maxPictures;
    }

    //是否需要获取上传图片Id
    private boolean needSaveDate;

    public void setNeedSaveDate(boolean needSaveDate) {
        this.needSaveDate = needSaveDate;
        // Rebinds so every cover is recomputed under the new rule.
        notifyDataSetChanged();
    }

    //获取图片数量
    public int getPicCount() {
        // Counts photos only, unlike getItemCount, which may add the add tile.
        return photoDataList.size();
    }

    //获取Item个数
    @Override
    public int getItemCount() {
        // maxPictures 0 always takes the else branch, e.g. 5 photos give 6 items.
        if (photoDataList.size() >= maxPictures && maxPictures != 0) {
            return maxPictures;
        } else {
            return photoDataList.size() + 1;
        }
    }

    //定义ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {
        //内容图片
        ImageView imageContent;
        //删除按钮
        ImageView delBtn;
        //图片遮罩
        FrameLayout coverLayout;

        public ViewHolder(@NonNull View view) {
            super(view);
            imageContent = view.findViewById(R.id.image_wall_image_content);
            delBtn = view.findViewById(R.id.image_wall_del_btn);
            coverLayout = view.findViewById(R.id.image_wall_cover_layout);
        }
    }
}
