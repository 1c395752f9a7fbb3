/*
 * Gives the saved-list screen typed access to its parts: a list, a loading bar, an empty-state
 * image and text, a generate button area, five background containers, the shared toolbar and the
 * ad area. bind walks the inflated tree once, in the same order as the constructor's parameters,
 * and the constructor only stores what it receives. The toolbar and the ad area are separate
 * bindings built from included layouts. Callers reach everything through the public final fields
 * and the RelativeLayout returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaroria.autonickname.R;

/**
 * Typed view references for the activity_saved_list layout.
 */
public final class ActivitySavedListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from the tbActivity include; the included root must be a Toolbar.
     */
    @NonNull
    public final ToolbarActivityBinding toolbar;

    @NonNull
    public final RecyclerView rvSavedList;

    @NonNull
    public final ProgressBar pbLoader;

    @NonNull
    public final AppCompatImageView ivNoData;

    @NonNull
    public final AppCompatTextView tvNoData;

    @NonNull
    public final RelativeLayout rlGenerateBtn;

    @NonNull
    public final RelativeLayout rlSavedAutoBg;

    @NonNull
    public final RelativeLayout rlSavedSymbolBg;

    @NonNull
    public final RelativeLayout rlSavedStylistBg;

    @NonNull
    public final RelativeLayout rlSavedTrendingBg;

    @NonNull
    public final RelativeLayout rlSavedRandomGeneratebg;

    /**
     * Named layoutAd here, but it is bound from the include with id rlAds, the same id the other
     * screens use for adLayout.
     */
    @NonNull
    public final AdsLayoutBinding layoutAd;

    /**
     * Private, so bind is the only way to build one, and every field is non-null once constructed.
     */
    private ActivitySavedListBinding(@NonNull RelativeLayout rootView,
            @NonNull ToolbarActivityBinding toolbar,
            @NonNull RecyclerView rvSavedList,
            @NonNull ProgressBar pbLoader,
            @NonNull AppCompatImageView ivNoData,
            @NonNull AppCompatTextView tvNoData,
            @NonNull RelativeLayout rlGenerateBtn,
            @NonNull RelativeLayout rlSavedAutoBg,
            @NonNull RelativeLayout rlSavedSymbolBg,
            @NonNull RelativeLayout rlSavedStylistBg,
            @NonNull RelativeLayout rlSavedTrendingBg,
            @NonNull RelativeLayout rlSavedRandomGeneratebg,
            @NonNull AdsLayoutBinding layoutAd) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.rvSavedList = rvSavedList;
        this.pbLoader = pbLoader;
        this.ivNoData = ivNoData;
        this.tvNoData = tvNoData;
        this.rlGenerateBtn = rlGenerateBtn;
        this.rlSavedAutoBg = rlSavedAutoBg;
        this.rlSavedSymbolBg = rlSavedSymbolBg;
        this.rlSavedStylistBg = rlSavedStylistBg;
        this.rlSavedTrendingBg = rlSavedTrendingBg;
        this.rlSavedRandomGeneratebg = rlSavedRandomGeneratebg;
        this.layoutAd = layoutAd;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySavedListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent; the root is then neither attached nor given
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySavedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the inflater returns this layout's root for bind; the parent
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.activity_saved_list, parent, false);
        if (attachToParent) {
            // Called on parent directly, so attachToParent set to true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each required view up in turn; the first one missing is reported by its resource name.
     */
    @NonNull
    public static ActivitySavedListBinding bind(@NonNull View rootView) {
        // The cast needs a RelativeLayout root. Twelve lookups run left to right. For example, if
        // rlSavedSymbolBg and rlAds are both missing, the exception names rlSavedSymbolBg and
        // rlAds is never checked.
        return new ActivitySavedListBinding((RelativeLayout) rootView,
                ToolbarActivityBinding.bind(BindingViews.require(rootView, R.id.tbActivity)),
                BindingViews.<RecyclerView>require(rootView, R.id.rvSavedList),
                BindingViews.<ProgressBar>require(rootView, R.id.pbLoader),
                BindingViews.<AppCompatImageView>require(rootView, R.id.ivNoData),
                BindingViews.<AppCompatTextView>require(rootView, R.id.tvNoData),
                BindingViews.<RelativeLayout>require(rootView, R.id.rlGenerateBtn),
                BindingViews.<RelativeLayout>require(rootView, R.id.rlSavedAutoBg),
                BindingViews.<RelativeLayout>require(rootView, R.id.rlSavedSymbolBg),
                BindingViews.<RelativeLayout>require(rootView, R.id.rlSavedStylistBg),
                BindingViews.<RelativeLayout>require(rootView, R.id.rlSavedTrendingBg),
                BindingViews.<RelativeLayout>require(rootView, R.id.rlSavedRandomGeneratebg),
                AdsLayoutBinding.bind(BindingViews.require(rootView, R.id.rlAds)));
    }
}
