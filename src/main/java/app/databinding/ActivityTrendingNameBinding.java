/*
 * Keeps typed references for the trending-names screen: the shared toolbar, a CustomRecyclerView
 * list and the ad area. Both inflate overloads go through bind, which resolves the three ids once
 * and passes them to the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.common.module.view.CustomRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaroria.autonickname.R;

/**
 * Typed view references for the activity_trending_name layout.
 */
public final class ActivityTrendingNameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ToolbarActivityBinding toolbar;

    /**
     * Typed as CustomRecyclerView, so the view with id rvTrendingNames must be that class or a
     * subclass; otherwise building the binding fails with ClassCastException.
     */
    @NonNull
    public final CustomRecyclerView rvTrendingNames;

    @NonNull
    public final AdsLayoutBinding adLayout;

    private ActivityTrendingNameBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarActivityBinding toolbar, @NonNull CustomRecyclerView rvTrendingNames, @NonNull AdsLayoutBinding adLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.rvTrendingNames = rvTrendingNames;
        this.adLayout = adLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrendingNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrendingNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches here, so bind receives the layout's own root; a parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_trending_name, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each required view up in turn; the first one missing is reported by its resource name.
     */
    @NonNull
    public static ActivityTrendingNameBinding bind(@NonNull View rootView) {
        // The root must be a RelativeLayout. The toolbar include is checked first, then the list,
        // then rlAds, and the first one missing ends the lookup.
        return new ActivityTrendingNameBinding((RelativeLayout) rootView,
                ToolbarActivityBinding.bind(BindingViews.require(rootView, R.id.tbActivity)),
                BindingViews.<CustomRecyclerView>require(rootView, R.id.rvTrendingNames),
                AdsLayoutBinding.bind(BindingViews.require(rootView, R.id.rlAds)));
    }
}
