/*
 * Builds the emoji grid of the keyboard panel as one flat list of EmojiStyleBean rows, where style
 * 1 is a title and style 2 is an emoji. The list holds an optional recent-emoji section, read as
 * JSON from per-user preferences, then a title row, then every emoji of the page entity. The style
 * also serves as the view type and picks the grid span size. Binding goes first to an optional
 * display listener, then updateUI shows emoji cells and sizes their image.
 */
package com.ch999.im.imui.kulakeyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.im.imui.R;
import com.ch999.im.imui.kulakeyboard.data.EmojiStyleBean;
import com.ch999.im.imui.kulakeyboard.data.EmoticonPageEntity;
import com.ch999.im.imui.kulakeyboard.data.MyEmojiBean;
import com.ch999.im.imui.kulakeyboard.interfaces.EmoticonClickListener;
import com.ch999.im.imui.kulakeyboard.interfaces.EmoticonDisplayListener;
import com.ch999.im.imui.utils.IMSPManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sj.emoji.EmojiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji表情适配器
 *
 */
public class EmoticonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Default factor for the lazy maximum item height: with a default height of 40px, the maximum
     * becomes 80px.
     */
    protected final int DEF_HEIGHTMAXTATIO = 2;
    protected final int mDefalutItemHeight;//表情的默认高度 这个用来设定内容View的高度  可以设定固定高度
    /**
     * Starts at -1, which matches no adapter position, so no cell is flagged as the delete button
     * until setDelbtnPosition is called.
     */
    protected int mDelbtnPosition;
    /**
     * Zero means "not set yet"; updateUI then derives it once from mItemHeight times
     * mItemHeightMaxRatio, and it keeps that value afterwards.
     */
    protected int mItemHeightMax;
    /**
     * Zero means "not set yet"; updateUI then falls back to mItemHeight.
     */
    protected int mItemHeightMin;
    protected int mItemHeight;
    protected double mItemHeightMaxRatio;
    protected ArrayList<EmojiStyleBean> mData = new ArrayList<>();
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected EmoticonClickListener mOnEmoticonClickListener;
    protected EmoticonDisplayListener mOnDisPlayListener;
    /**
     * Assigned only in onAttachedToRecyclerView, so it stays null until the adapter is attached.
     */
    protected RecyclerView mRecyclerView;
    protected EmoticonPageEntity mEmoticonPageEntity;
    /**
     * Index in mData where the full emoji section begins, one past the title row that opens it.
     */
    protected int emojiUsedCount;

    public EmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mEmoticonPageEntity = emoticonPageEntity;
        mOnEmoticonClickListener = onEmoticonClickListener;
        mItemHeightMaxRatio = DEF_HEIGHTMAXTATIO;
        mDelbtnPosition = -1;
        // Both heights start equal, so updateUI keeps the layout's own image height until
        // setItemHeight changes mItemHeight.
        mItemHeight = mDefalutItemHeight = (int) mContext.getResources().getDimension(R.dimen.item_emoticon_size_default);
        // Fills the list without notifying, because no RecyclerView is attached yet.
        setData(false);
    }

    /**
     * Rebuilds mData from scratch. A true notify refreshes the view and scrolls it by 10px on each
     * axis, which uses mRecyclerView, so the adapter must already be attached.
     */
    public final void setData(boolean notify) {
        mData.clear();
        // The key joins the current user id with a suffix, so each user keeps a separate
        // recent-emoji list.
        String emojiUsedString = IMSPManager.getString(IMSPManager.getLong("currentUid") + "emojiUsed");
        Gson gson = new Gson();
        List<EmojiBean> usedEmojiBeans = gson.fromJson(emojiUsedString, new TypeToken<List<EmojiBean>>() {
        }.getType());
        // A missing or empty stored list skips the whole recent section, title row included.
        if (usedEmojiBeans != null && usedEmojiBeans.size() > 0) {
            mData.add(new EmojiStyleBean(1, "最近使用"));
            // recently used: at most 8 entries
            for (int i = 0; i < usedEmojiBeans.size(); i++) {
                MyEmojiBean myEmojiBean = MyEmojiBean.Companion.convert(usedEmojiBeans.get(i), true);
                mData.add(new EmojiStyleBean(2, myEmojiBean));
                if (i >= 7) break;
            }
        }
        mData.add(new EmojiStyleBean(1, "所有表情"));
        // Example: with 8 recent emoji, the list is title, 8 emoji, title, so the count is 10;
        // with none it is 1.
        emojiUsedCount = mData.size();
        // Every element of the page's emoticon list is cast to EmojiBean, so it must hold only
        // that type.
        for (Object emoticon : mEmoticonPageEntity.getEmoticonList()) {
            MyEmojiBean myEmojiBean = MyEmojiBean.Companion.convert((EmojiBean) emoticon, false);
            mData.add(new EmojiStyleBean(2, myEmojiBean));
        }

        if (notify) {
            notifyDataSetChanged();
            mRecyclerView.smoothScrollBy(10, 10);
        }
    }

    public int getEmojiUsedCount() {
        return emojiUsedCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Style 1 maps to the title layout and any other style to the emoji cell in
        // onCreateViewHolder.
        return mData.get(position).getStyle();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new EmojiTitleViewHolder(mInflater.inflate(R.layout.item_emoticon_title, null));
        }
        return new EmojiViewHolder(mInflater.inflate(R.layout.item_emoticon, null));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The listener sees the holder first; updateUI then resets visibility, so a cell hidden by
        // the listener is shown again.
        bindView(position, mRecyclerView, holder);
        updateUI(position, holder, mRecyclerView);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    protected void bindView(final int pos, final ViewGroup parent, final RecyclerView.ViewHolder holder) {
        if (null != mOnDisPlayListener) {
            // The boolean tells the listener whether this position is the delete button; it is
            // false everywhere while mDelbtnPosition is -1.
            mOnDisPlayListener.onBindView(pos, parent, holder, mData.get(pos), (pos == mDelbtnPosition), EmoticonsAdapter.this);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span lookup is installed only for a GridLayoutManager and assumes an 8-column grid.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // titles take the full row of 8 spans
                    int type = getItemViewType(position);
                    // A title takes all 8 spans, so it fills its own row, and each emoji takes 1.
                    return type == 1 ? 8 : 1;
                }
            });
        }
    }

    protected boolean isDelBtn(int pos) {
        return pos == mDelbtnPosition;
    }

    protected void updateUI(final int pos, final RecyclerView.ViewHolder holder, final ViewGroup parent) {
        if (holder instanceof EmojiViewHolder) {
            EmojiViewHolder viewHolder = (EmojiViewHolder) holder;
            viewHolder.itemView.setVisibility(View.VISIBLE);
            // Layout params are replaced only after the height has been changed from the default.
            if (mDefalutItemHeight != mItemHeight) {
                viewHolder.iv_emoticon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
            }
            // For example, mItemHeight 40 with the default ratio 2 fixes the maximum at 80 on the
            // first bind. Later changes to mItemHeight do not move it, because it is no longer
            // zero.
            mItemHeightMax = (mItemHeightMax == 0) ? (int) (mItemHeight * mItemHeightMaxRatio) : mItemHeightMax;
            mItemHeightMin = (mItemHeightMin == 0) ? mItemHeight : mItemHeightMin;
            int rows = mEmoticonPageEntity.getLine();
            // Uses the measured height of the RecyclerView's parent, which is 0 before that parent
            // has been measured.
            int parentHeight = ((View) parent.getParent()).getMeasuredHeight();
            int itemHeight = Math.min((parentHeight / rows), mItemHeightMax);
            // Example: parent 300px over 3 rows gives 100, capped to a max of 80; parent 60px over
            // 3 rows gives 20, raised to a min of 40.
            itemHeight = Math.max(itemHeight, mItemHeightMin);
        }

    }

    public void setOnDisPlayListener(EmoticonDisplayListener listener) {
        mOnDisPlayListener = listener;
    }

    public void setItemHeightMaxRatio(double ratio) {
        mItemHeightMaxRatio = ratio;
    }

    public void setItemHeightMax(int height) {
        this.mItemHeightMax = height;
    }

    public void setItemHeightMin(int height) {
        this.mItemHeightMin = height;
    }

    public void setItemHeight(int height) {
        mItemHeight = height;
    }


    public void setDelbtnPosition(int delbtnPosition) {
        mDelbtnPosition = delbtnPosition;
    }

    public static class EmojiViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ly_root;
        public ImageView iv_emoticon;
        public View rootView;

        public EmojiViewHolder(View view) {
            super(view);
            ly_root = (LinearLayout) view.findViewById(R.id.ly_root);
            iv_emoticon = (ImageView) view.findViewById(R.id.iv_emoticon);
        }
    }

    public static class EmojiTitleViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_emoticon_title;

        public EmojiTitleViewHolder(View view) {
            super(view);
            tv_emoticon_title = (TextView) view.findViewById(R.id.tv_emoticon_title);
        }
    }
}
