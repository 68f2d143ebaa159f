/*
 * Feeds a Banner with images. Each page is an RCImageView created in code that fills the page and
 * stretches its image with FIT_XY. Glide loads the page's data object into it and caches the
 * result on disk.
 */
package com.ch999.bidlib.base.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gcssloop.widget.RCImageView
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(val context :Context, mDatas: List<Any>) :
    BannerAdapter<Any, BannerImageAdapter.BannerViewHolder>(mDatas) {

    //创建ViewHolder
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = RCImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return BannerViewHolder(imageView)
    }

    /**
     * data is Any, so the list can hold anything Glide's load accepts, such as URL strings or
     * resource ids.
     */
    override fun onBindView(holder: BannerViewHolder, data: Any, position: Int, size: Int) {
        // DiskCacheStrategy.ALL stores both the source and the transformed image on disk, so
        // revisited pages load from cache.
        Glide.with(context).load(data)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.imageView)

    }

    class BannerViewHolder(var imageView: RCImageView) : RecyclerView.ViewHolder(imageView)

}
