/*
 * Input filter for money amounts. DigitsKeyListener(false, true) allows digits and one decimal
 * point with no sign; this class then caps the fraction length at digits (default 2, changeable
 * through the chained setDigits).
 */
package com.ch999.bidbase.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class MoneyValueFilter extends DigitsKeyListener {

    private int digits = 2;

    public MoneyValueFilter() {
        super(false, true);
    }

    public MoneyValueFilter setDigits(int cut) {
        digits = cut;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A non-null result from the parent is its replacement text, so the checks below run on
        // that text instead.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (null != out) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;
        if (len == 0) {
            return source;
        }

        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        // Once the field holds "0", any non-dot input is rejected, so "0" cannot become "05".
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }

        int dlen = dest.length();
        // A dot before the cursor means the insert lands in the fraction. For "12.3" with "4"
        // typed at the end: 4-3+1=2 is accepted; a further "5" gives 3 and is rejected.
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                return (dlen-(i+1) + len > digits) ? "" : new SpannableStringBuilder(source, start, end);
            }
        }
        // For an inserted dot, the dest characters after dend become the fraction. In "1234" with
        // the cursor at 2: 4-2+0=2 is accepted ("12.34"); at 1 the count is 3 and it is rejected.
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                if ((dlen-dend + (end-(i+1)) ) > digits) {
                    return "";
                } else {
                    break;
                }
            }
        }

        return new SpannableStringBuilder(source, start, end);

    }
}
