/*
 * Shows a list of common phrases, inflating item_common_words for each row and writing the bean's
 * content text into its tvContent view; the list passed to the constructor is the adapter's data.
 */
package com.ch999.im.imui.kulakeyboard.adapter;

import com.ch999.im.imui.R;
import com.ch999.im.imui.kulakeyboard.data.IMCommonWordsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommonWordsAdapter extends BaseQuickAdapter<IMCommonWordsBean, BaseViewHolder> {


    public CommonWordsAdapter(List<IMCommonWordsBean> datas) {
        super(R.layout.item_common_words, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMCommonWordsBean item) {
        helper.setText(R.id.tvContent,item.getContent());

    }
}
