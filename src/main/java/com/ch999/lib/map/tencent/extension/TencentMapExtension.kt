/*
 * Converts values between the app's common map types and the Tencent map and search SDK types. The
 * coordinate, camera, marker and location-style converters accept null and return null for it, and
 * the larger ones build on the LatLng converters. Query converters produce SDK request parameters,
 * and result converters turn SDK search and suggestion records into PoiItem. No state is kept
 * between calls.
 */
package com.ch999.lib.map.tencent.extension

import android.graphics.Bitmap
import android.graphics.Color
import com.ch999.lib.map.core.data.InputTipsQuery
import com.ch999.lib.map.core.data.PoiItem
import com.ch999.lib.map.core.data.PoiSearchQuery
import com.ch999.lib.map.tencent.data.TencentSearchParam
import com.tencent.lbssearch.httpresponse.Poi
import com.tencent.lbssearch.`object`.param.SearchParam
import com.tencent.lbssearch.`object`.param.SuggestionParam
import com.tencent.lbssearch.`object`.result.SearchResultObject.SearchResultData
import com.tencent.lbssearch.`object`.result.SuggestionResultObject.SuggestionData
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import com.ch999.lib.map.core.data.CameraPosition as CoreCameraPosition
import com.ch999.lib.map.core.data.LatLng as CoreLatLng
import com.ch999.lib.map.core.data.MarkerOptions as CoreMarkerOptions
import com.ch999.lib.map.core.data.MyLocationStyle as CoreMyLocationStyle
import com.ch999.lib.map.core.data.PolylineOptions as CorePolylineOptions
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition as TencentCameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng as TencentLatLng
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle as TencentMyLocationStyle

fun CoreLatLng?.convert(): TencentLatLng? {
    if (null == this) {
        return null
    }
    return TencentLatLng(lat, lng)
}

fun TencentLatLng?.convert(): CoreLatLng? {
    if (null == this) {
        return null
    }
    return CoreLatLng(latitude, longitude)
}

fun CoreCameraPosition?.convert(): CameraUpdate? {
    if (null == this) {
        return null
    }
    // A null or empty bounds list gives a plain camera position from latLng, zoom, skew and
    // rotate; any point in the list switches to fitting those bounds instead.
    return if (boundLatLng.isNullOrEmpty()) {
        CameraUpdateFactory.newCameraPosition(
            TencentCameraPosition(
                latLng.convert(),
                zoomLevel,
                skew,
                rotate
            )
        )
    } else {
        val builder = LatLngBounds.builder()
        // Null points are skipped, so they do not stop the rest from being included.
        boundLatLng?.forEach {
            it.convert()?.let { d -> builder.include(d) }
        }
        // A non-zero padding applies to all sides; the four per-side paddings are used only when
        // it is zero, so padding 20 with paddingLeft 50 still gives 20 everywhere.
        if (padding != 0) {
            CameraUpdateFactory.newLatLngBounds(builder.build(), padding)
        } else {
            CameraUpdateFactory.newLatLngBoundsRect(
                builder.build(),
                paddingLeft,
                paddingRight,
                paddingTop,
                paddingBottom
            )
        }
    }
}

fun TencentCameraPosition?.convert(): CoreCameraPosition? {
    if (null == this) {
        return null
    }
    return CoreCameraPosition(
        target.convert(),
        zoom,
        tilt,
        bearing
    )
}

fun CoreMyLocationStyle?.convert(): TencentMyLocationStyle? {
    if (this == null) {
        return null
    }

    // Core type 0 maps to SDK type 0 and 1 to 2; any other type, such as 5, also falls back to 2.
    val typeMap = mutableMapOf<Int, Int>().apply {
        put(0, 0)
        put(1, 2)
    }
    return TencentMyLocationStyle().run {
        myLocationType(
            typeMap[this@convert.type] ?: 2
        ).apply {
            // Custom stroke color, fill color and width are applied only when set.
            if (this@convert.showMyLocation) {
                this@convert.strokeColor?.let { strokeColor(it) }
                this@convert.radiusFillColor?.let { fillColor(it) }
                this@convert.strokeWidth?.let { strokeWidth(it) }
            } else {
                // Hide the location indicator with a transparent circle and a 1x1 icon
                strokeColor(Color.TRANSPARENT)
                fillColor(Color.TRANSPARENT)
                strokeWidth(0)
                icon(
                    BitmapDescriptorFactory.fromBitmap(
                        Bitmap.createBitmap(
                            1,
                            1,
                            Bitmap.Config.RGB_565
                        )
                    )
                )
            }
        }
    }
}

fun CoreMarkerOptions?.convert(): MarkerOptions? {
    if (this == null) {
        return null
    }
    // A marker whose position converts to null yields null instead of a marker.
    return position.convert()?.let {
        MarkerOptions(it)
            .anchor(anchorU, anchorV)
            .draggable(draggable)
            .zIndex(zIndex)
            .apply {
                // Icon sources are tried in a fixed order (view, resource id, bitmap, then the id
                // list), and the first one set wins.
                when {
                    iconView != null -> {
                        icon(BitmapDescriptorFactory.fromView(iconView))
                    }

                    iconResId != null -> {
                        icon(BitmapDescriptorFactory.fromResource(iconResId!!))
                    }

                    iconBitmap != null -> {
                        icon(BitmapDescriptorFactory.fromBitmap(iconBitmap!!))
                    }

                    else -> {
                        // Only the middle entry of the id list is used: three ids give index 1 and
                        // four give index 2. An empty list sets no icon.
                        if (iconResIds.isNotEmpty()) {
                            val index = iconResIds.size / 2
                            val resId = iconResIds[index]
                            icon(BitmapDescriptorFactory.fromResource(resId))
                        }
                    }
                }
            }
    }
}

fun PoiSearchQuery.convert(): SearchParam {
    // Keyword, city and bounds go through TencentSearchParam, and paging is applied to its result
    // afterwards.
    return TencentSearchParam.getSearchParam(keywords, cityId, bound).apply {
        pageIndex(pageNum)
        pageSize(pageSize)
    }
}

fun InputTipsQuery.convert(): SuggestionParam {
    return SuggestionParam(keywords, city)
        .pageIndex(pageNum)
        .pageSize(pageSize)
        .regionFix(cityLimit)
}

fun SearchResultData.convert(): PoiItem {
    // When the address begins with the joined province, city and district text, that text is
    // removed. For example, prefix "PCD" and address "PCD 5 Road" give " 5 Road"; other addresses
    // are kept whole.
    val addressPrefix = ad_info.province + ad_info.city + ad_info.district
    return PoiItem(
        latLng.convert(),
        title,
        ad_info.province,
        ad_info.city,
        ad_info.district,
        ad_info.adcode,
        if (address?.startsWith(addressPrefix) == true) {
            address?.replace(addressPrefix, "")
        } else {
            address
        }
    ).apply {
        tel = this@convert.tel
        // The distance is truncated to an int, so 12.9 becomes 12.
        distance = this@convert.distance.toInt()
    }
}

/**
 * Only position, title and address are filled; all other fields keep PoiItem's defaults.
 */
fun Poi.convert(): PoiItem {
    return PoiItem(latLng.convert(), title, snippet = address)
}

/**
 * Applies the same prefix stripping as the search-result converter, using the suggestion's own
 * province, city and district.
 */
fun SuggestionData.convert(): PoiItem {
    val addressPrefix = province + city + district
    return PoiItem(
        latLng.convert(),
        title,
        province,
        city,
        district,
        adcode,
        if (address?.startsWith(addressPrefix) == true) {
            address?.replace(addressPrefix, "")
        } else {
            address
        }
    )
}

/**
 * Each core point is converted one by one, and color and width pass through unchanged.
 */
fun CorePolylineOptions.convert(): PolylineOptions {
    return PolylineOptions().color(color)
        .width(width)
        .addAll(points.map { it.convert() })
}
