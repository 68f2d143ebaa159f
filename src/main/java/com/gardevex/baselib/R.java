package com.gardevex.baselib;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f13003a;

        private string() {
        }
    }
}
