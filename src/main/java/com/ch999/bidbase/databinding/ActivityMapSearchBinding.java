/*
 * Gives typed access to the views of the activity_map_search layout, so callers do not repeat view
 * lookups. An instance comes from inflate, which inflates the layout and passes its root to bind,
 * or from bind called directly on a hierarchy already inflated from that layout. bind finds eleven
 * required children by ID in a fixed order. It either builds the binding from them plus the root,
 * or throws with the resource name of the first ID it could not find. The constructor is private,
 * so every instance has passed those checks and all fields are non-null.
 */
package com.ch999.bidbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ch999.bidbase.R;
import com.ch999.commonUI.DefaultRefreshFooter;
import com.ch999.commonUI.DefaultRefreshHeader;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.ch999.lib.map.widget.JiujiMapView;

public final class ActivityMapSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView: bind puts the cast root itself here instead of searching for
     * it, so the layout's top-level LinearLayout fills this role.
     */
    @NonNull
    public final LinearLayout activityMapSearch;

    @NonNull
    public final ImageView imageLoad;

    @NonNull
    public final ImageView ivLocal;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final JiujiMapView mapView;

    @NonNull
    public final SwipeToLoadLayout swipeLoadLayout;

    @NonNull
    public final DefaultRefreshFooter swipeLoadMoreFooter;

    @NonNull
    public final DefaultRefreshHeader swipeRefreshHeader;

    @NonNull
    public final RecyclerView swipeTarget;

    @NonNull
    public final CustomToolBar toolbar;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final View viewHook;

    /**
     * Only bind calls this constructor, after every lookup has succeeded; it does nothing except
     * store the references.
     */
    private ActivityMapSearchBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityMapSearch, @NonNull ImageView imageLoad,
            @NonNull ImageView ivLocal, @NonNull LinearLayout layoutBottom,
            @NonNull JiujiMapView mapView, @NonNull SwipeToLoadLayout swipeLoadLayout,
            @NonNull DefaultRefreshFooter swipeLoadMoreFooter,
            @NonNull DefaultRefreshHeader swipeRefreshHeader, @NonNull RecyclerView swipeTarget,
            @NonNull CustomToolBar toolbar, @NonNull TextView tvSearch, @NonNull View viewHook) {
        this.rootView = rootView;
        this.activityMapSearch = activityMapSearch;
        this.imageLoad = imageLoad;
        this.ivLocal = ivLocal;
        this.layoutBottom = layoutBottom;
        this.mapView = mapView;
        this.swipeLoadLayout = swipeLoadLayout;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.toolbar = toolbar;
        this.tvSearch = tvSearch;
        this.viewHook = viewHook;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater cannot resolve the root's layout_ attributes against a
     * container, and the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent; bind needs that root. A non-null parent still supplies layout params for it.
        View root = inflater.inflate(R.layout.activity_map_search, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapSearchBinding bind(@NonNull View rootView) {
        // Set before each search, so after a break it still holds the ID of the view that was
        // missing.
        int id;
        // Labeled block: any failed lookup breaks to the code after it, and success returns from
        // inside it, so the throw below runs only on a miss.
        missingId: {
            // Casts the root before any child lookup, so a root that is not a LinearLayout fails
            // here with ClassCastException.
            LinearLayout activityMapSearch = (LinearLayout) rootView;
            id = R.id.image_load;
            // findChildViewById searches the descendants of rootView. Its generic result is cast
            // to the local's type, so an ID on a view of another class throws ClassCastException
            // rather than yielding null.
            ImageView imageLoad = ViewBindings.findChildViewById(rootView, id);
            if (imageLoad == null) {
                break missingId;
            }

            id = R.id.iv_local;
            ImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
            if (ivLocal == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.mapView;
            JiujiMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.swipe_load_layout;
            SwipeToLoadLayout swipeLoadLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLoadLayout == null) {
                break missingId;
            }

            id = R.id.swipe_load_more_footer;
            DefaultRefreshFooter swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
            if (swipeLoadMoreFooter == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_header;
            DefaultRefreshHeader swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshHeader == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.view_hook;
            View viewHook = ViewBindings.findChildViewById(rootView, id);
            if (viewHook == null) {
                break missingId;
            }

            return new ActivityMapSearchBinding((LinearLayout) rootView, activityMapSearch,
                    imageLoad, ivLocal, layoutBottom, mapView, swipeLoadLayout, swipeLoadMoreFooter,
                    swipeRefreshHeader, swipeTarget, toolbar, tvSearch, viewHook);
        }
        // Turns the numeric ID into its "package:id/entry" name so the message names the absent
        // view; a missing tv_search, for example, gives a name ending in id/tv_search.
        String missingId = rootView.getResources().getResourceName(id);
        // When several views are missing, only the first in lookup order is reported. For example,
        // if both iv_local and view_hook are absent, only iv_local is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
