/* Stand-in for Android-PickerView (com.bigkoo.pickerview). */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/** A one-level option wheel; returnData reports the selected index to the select listener. */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] mWheels;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheels = inflateContent(new String[]{"options1", "options2", "options3"});
        for (int i = 1; i < 3; i++) {
            if (mWheels[i] != null) mWheels[i].setVisibility(View.GONE);
        }
        mWheels[0].setCyclic(options.cyclic1);
    }

    /**
     * Only the first wheel is filled here. The other two stay hidden, and returnData reports 0 for
     * them, whereas the library's picker can link three levels.
     */
    public void setPicker(List<T> optionsItems) {
        List<String> items = new ArrayList<>();
        for (T item : optionsItems) items.add(String.valueOf(item));
        mWheels[0].setItems(items);
        mWheels[0].setCurrentItem(0);
    }

    public void setSelectOptions(int option1) {
        mWheels[0].setCurrentItem(option1);
    }

    @Override
    protected void returnData(View clickView) {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(mWheels[0].getCurrentItem(), 0, 0, clickView);
        }
    }
}
