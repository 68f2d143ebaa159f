/*
 * Lists address suggestions with a title and an address subtitle, colouring the first occurrence
 * of the typed keyword in the title red. Row taps report the row position to an optional listener.
 * The keyword is fixed at construction, so a new keyword needs a new adapter.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.AddrData;
import com.gardevex.mylib.Tools.Tools;

import java.util.List;

/*
 * 详细地址  适配器
 * */
public class DetailAddressHintAdapter extends RecyclerView.Adapter<DetailAddressHintAdapter.MyViewHolder> {

    private Context mContext;
    private List<AddrData> mData;
    private String mKeyWord;
    /**
     * Checked at bind time, so it must be set before rows bind; rows bound earlier get no click
     * handler until rebound.
     */
    private OnItemClickListener mOnItemClickListener;

    public DetailAddressHintAdapter(Context context, List<AddrData> mData,String keyWord) {
        this.mContext = context;
        this.mData = mData;
        this.mKeyWord = keyWord;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_addr, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // The position is captured when the row binds, so it refers to the list as it was
                // at that bind.
                mOnItemClickListener.onClick(position);
            });
        }

        holder.tvTitle.setText(getAddrText(mData.get(position).getTitle()));

        holder.tvSubTitle.setText(mData.get(position).getAddress());
    }

    /**需要对title 改色处理**/
    public SpannableString getAddrText(String title){
        // Only the first match is coloured, e.g. title "Tech Park Road" with keyword "Park" gives
        // start 5 and end 9.
        SpannableString addrText = new SpannableString(title);
        //未输入关键字查询，原样返回
        if (Tools.isEmpty(mKeyWord)){
            return addrText;
        }
        // indexOf is case-sensitive, so a keyword differing only in case leaves the title
        // uncoloured.
        int start = title.indexOf(mKeyWord);
        if (start<0){
            return addrText;
        }
        int end = start+mKeyWord.length();
        // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge of
        // the span.
        addrText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.es_red1)),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return addrText;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvSubTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubTitle = itemView.findViewById(R.id.tv_sub);
        }
    }

    /**
     * Receives the adapter position of the tapped row; the caller looks up the AddrData itself.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener= listener;
    }
}
