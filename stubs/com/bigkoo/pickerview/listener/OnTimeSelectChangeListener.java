/* Stand-in for Android-PickerView (com.bigkoo.pickerview). */
package com.bigkoo.pickerview.listener;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(java.util.Date date);
}
