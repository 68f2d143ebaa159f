/*
 * Binds a list of refund video entries to thumbnail views. Each row loads the entry's image
 * address with Glide and, when tapped, passes the entry's video address to a registered callback.
 * setVideoPaths replaces the whole list and redraws every row.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ch999.bidbase.utils.RecyclerViewCallBack;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.MyRefundOrderBeanNew;
import com.dorvarex.shapeimageview.ShapeImageView;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.ArrayList;
import java.util.List;

public class RefunVideoAdapter extends RecyclerView.Adapter<RefunVideoAdapter.NormalViewHolder> {



    /**
     * Starts empty, so the adapter reports zero rows before setVideoPaths is called. It may later
     * be set to null, which getItemCount treats as empty.
     */
    private List<MyRefundOrderBeanNew.RefundsBean.VideosBean> videoPaths = new ArrayList<>();

    private RecyclerViewCallBack<String> onImageClickListener;

    private Context mContext;

    public RefunVideoAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public NormalViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        //LayoutInflater将xml布局转换为View对象

        LayoutInflater mInflater = LayoutInflater.from(mContext);

        //一般执行这个方法要返回一个集成自ViewHolder的对象

        View mView = mInflater.inflate(R.layout.bid_item_refund_video, parent, false);

        return new NormalViewHolder(mView);

    }



    @Override

    public void onBindViewHolder(NormalViewHolder holder, final int position) {


        // The image address goes through AsynImageUtil.formartWebp before loading, and the video
        // placeholder icon shows while the load is in progress.
        Glide.with(mContext)
                .load(AsynImageUtil.formartWebp(videoPaths.get(position).getImg()))
                .placeholder(R.mipmap.bid_video_selector)
                .into(holder.imageView);


        // The listener field is read at tap time, so a callback set after binding still receives
        // taps. With no callback set, a tap does nothing.
        holder.imageView.setOnClickListener(v -> {
            if (onImageClickListener != null) {
                onImageClickListener.callBack(videoPaths.get(position).getVideo());
            }
        });
    }



    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so neither case reaches
        // videoPaths.get in onBindViewHolder.
        return videoPaths != null && videoPaths.size() > 0 ? videoPaths.size() : 0;
    }



    class NormalViewHolder extends RecyclerView.ViewHolder {
        ShapeImageView imageView;

        public NormalViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.show_imagewall_image_content);

        }

    }








    public void setOnImageClickListener(RecyclerViewCallBack<String> onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }






    /**
     * The given list reference is kept, not copied, and notifyDataSetChanged rebinds every visible
     * thumbnail.
     */
    public void setVideoPaths(List<MyRefundOrderBeanNew.RefundsBean.VideosBean> videoPaths) {
        this.videoPaths = videoPaths;
        notifyDataSetChanged();
    }


}
