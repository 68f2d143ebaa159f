/* Stand-in for Android-PickerView (com.bigkoo.pickerview). */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, android.view.View v);
}
