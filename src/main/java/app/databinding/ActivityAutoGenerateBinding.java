/*
 * Holds direct references to the views of the auto-generate screen, so callers skip repeated
 * lookups. Either inflate overload ends in bind, which walks the inflated tree once and resolves
 * each child by id through BindingViews.require. The results go to the private constructor. The
 * toolbar and the ad area are included layouts, so their roots are handed on to
 * ToolbarActivityBinding.bind and AdsLayoutBinding.bind. All fields are final and set once, so a
 * binding stays tied to the tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaroria.autonickname.R;

/**
 * Typed view references for the activity_auto_generate layout.
 */
public final class ActivityAutoGenerateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from the include whose id is tbActivity; its root must be a Toolbar, since
     * ToolbarActivityBinding.bind casts it.
     */
    @NonNull
    public final ToolbarActivityBinding toolbar;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatEditText edtEditName;

    @NonNull
    public final AppCompatImageView ivEditPen;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 vpCategoryPager;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Wraps the include with id rlAds, whose root must be a RelativeLayout that contains
     * adContainer.
     */
    @NonNull
    public final AdsLayoutBinding adLayout;

    private ActivityAutoGenerateBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarActivityBinding toolbar, @NonNull AppCompatTextView tvName, @NonNull AppCompatEditText edtEditName, @NonNull AppCompatImageView ivEditPen, @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpCategoryPager, @NonNull ProgressBar progressBar, @NonNull AdsLayoutBinding adLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvName = tvName;
        this.edtEditName = edtEditName;
        this.ivEditPen = ivEditPen;
        this.tabLayout = tabLayout;
        this.vpCategoryPager = vpCategoryPager;
        this.progressBar = progressBar;
        this.adLayout = adLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAutoGenerateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater has no parent to build the root's layout params
        // from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAutoGenerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. If it attached, it would return the parent
        // instead of this layout's root, and bind would look in the wrong tree; the parent here
        // only supplies layout params.
        View root = inflater.inflate(R.layout.activity_auto_generate, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each required view up in turn; the first one missing is reported by its resource name.
     */
    @NonNull
    public static ActivityAutoGenerateBinding bind(@NonNull View rootView) {
        // The root cast requires the layout's top view to be a RelativeLayout, otherwise it throws
        // ClassCastException. Arguments are evaluated left to right, so the toolbar include is
        // checked first and rlAds last. For example, if both tvName and tabLayout are missing,
        // only tvName is reported.
        return new ActivityAutoGenerateBinding((RelativeLayout) rootView,
                ToolbarActivityBinding.bind(BindingViews.require(rootView, R.id.tbActivity)),
                BindingViews.<AppCompatTextView>require(rootView, R.id.tvName),
                BindingViews.<AppCompatEditText>require(rootView, R.id.edtEditName),
                BindingViews.<AppCompatImageView>require(rootView, R.id.ivEditPen),
                BindingViews.<TabLayout>require(rootView, R.id.tabLayout),
                BindingViews.<ViewPager2>require(rootView, R.id.vpCategoryPager),
                BindingViews.<ProgressBar>require(rootView, R.id.progressBar),
                AdsLayoutBinding.bind(BindingViews.require(rootView, R.id.rlAds)));
    }
}
