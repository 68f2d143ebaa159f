/*
 * Shows a read-only wall of image paths, horizontal by default, using one of two item layouts
 * chosen by type. Paths are loaded with Glide, either as given when they start with "http" or
 * appended to a fixed base address, and loading is skipped while destroy is set. A click reports
 * both the single path and the whole list with the position to onImageClickListener. The
 * RecyclerView is captured in onAttachedToRecyclerView, so the layout setters need the adapter
 * attached first.
 */
package com.dorvarex.imagewalllib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvarex.imagewalllib.R;
import com.dorvarex.imagewalllib.listener.OnImageClickListener;
import com.dorvarex.shapeimageview.ShapeImageView;

import java.util.List;

public class ShowImageWallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //获取上下文
    private Context context;

    //图片数据集合
    private List<String> imagePaths;

    //获取recyclerView，用于设置布局管理器
    private RecyclerView recyclerView;

    //图片点击监听
    private OnImageClickListener onImageClickListener;

    //判断上下文是否销毁
    private boolean destroy = false;

    //0为正常，其他为描边
    private int type = 0;

    //构造方法
    public ShowImageWallAdapter(Context context) {
        this.context = context;
    }

    //是否销毁
    public void setDestroy(boolean destroy) {
        // Set it to true before the owning screen goes away so that later binds skip Glide; rows
        // bound while it is set stay without images.
        this.destroy = destroy;
        notifyDataSetChanged();
    }

    //设置视图模式
    public void setType(int type) {
        // type also serves as the view type, so holders built with the old layout are not reused
        // for the new one.
        this.type = type;
        notifyDataSetChanged();
    }

    //清除所有数据
    public void clearAll() {
        if (imagePaths != null) {
            // Clears the caller's list in place, since setImagePaths stores that list object
            // itself.
            imagePaths.clear();
        }
        notifyDataSetChanged();
    }

    //加载到RecyclerView
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView = recyclerView;
        // Attaching again resets destroy so images load again.
        destroy = false;
        setHorizontalMode();
    }

    //设置网格视图
    public void setGridMode() {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
    }

    //设置横向列表视图(默认)
    public void setHorizontalMode() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    //图片点击监听
    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    //设置图片集合
    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
        notifyDataSetChanged();
    }

    //添加图片路径到集合中
    public void addImagePath(String path) {
        // Inserts at the front so the newest path shows first; imagePaths must already be set to a
        // list that allows adding.
        this.imagePaths.add(0, path);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 selects the normal layout; any other value selects the stroke layout.
        if (type == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_imagewall_item_image, parent, false);
            return new NormalViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.show_imagewall_stroke_tiem, parent, false);
            return new StrokeViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //获取图片路径
        final String path = imagePaths.get(position);
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            normalViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener != null) {
                        // Both callbacks fire on the same click, first with the single path, then
                        // with the whole list.
                        onImageClickListener.itemCallBack(path, position);
                        onImageClickListener.ContentCallBack(imagePaths, position);
                    }
                }
            });
            loadImage(path, normalViewHolder.imageView);
        } else {
            StrokeViewHolder strokeViewHolder = (StrokeViewHolder) holder;
            strokeViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener != null) {
                        onImageClickListener.itemCallBack(path, position);
                        onImageClickListener.ContentCallBack(imagePaths, position);
                    }
                }
            });
            loadImage(path, strokeViewHolder.imageView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The same value for every position, so all rows share one layout at a time.
        return type;
    }

    //加载图片
    private void loadImage(String path, ImageView imageView) {
        if(destroy){
            return;
        }
        // A path such as /img/1.png is appended to the fixed host; anything beginning with http,
        // including https, is loaded unchanged.
        if (path.startsWith("http")) {
            Glide.with(context).load(path).into(imageView);
        } else {
            Glide.with(context).load("https://images.example" + path).into(imageView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return imagePaths != null ? imagePaths.size() : 0;
    }

    //ViewHolder
    class NormalViewHolder extends RecyclerView.ViewHolder {
        /**
         * The two holder classes differ only in the view id they look up.
         */
        ShapeImageView imageView;

        public NormalViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.show_imagewall_image_content);
        }
    }

    //ViewHolder
    class StrokeViewHolder extends RecyclerView.ViewHolder {
        ShapeImageView imageView;

        public StrokeViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.show_stroke_imagewall_image_content);
        }
    }
}
