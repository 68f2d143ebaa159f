/*
 * Holds the web addresses that RefundBindUtils opens; the image and video demo constants hold the
 * same address.
 */
package com.ch999.bidlib.base.util

object RefundUrls {
    const val IMAGE_EVIDENCE_DEMO =
        "https://m.shop.example/doc/124/2819?statsReferer=activity_LiLIS9"
    const val VIDEO_EVIDENCE_DEMO =
        "https://m.shop.example/doc/124/2819?statsReferer=activity_LiLIS9"
    const val AFTER_SALE_RULES =
        "https://m.shop.example/activity/LiLIS9?t=1658818848527"
}
