/*
 * Holds typed references to the views of the random-names screen: an ads block, a tab strip, a
 * toolbar, a text view and a ViewPager2. inflate loads activity_random_names and hands its root to
 * bind. bind casts the root to RelativeLayout, resolves five child IDs in order and builds the
 * binding only when all are present. The root also serves as mainLayout, and the ads and toolbar
 * regions are wrapped in their own binding classes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quaroria.autonickname.R;

public final class ActivityRandomNamesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final AdsLayoutBinding adsLayout;

    /**
     * Same object as rootLayout, because bind passes the cast root for both constructor
     * parameters.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final AppCompatTextView moreRandomNamesText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 vpCategoryPager;

    /**
     * Nested binding wrapped around the view found under tbActivity.
     */
    @NonNull
    public final ToolbarActivityBinding toolbarActivity;

    /**
     * Called only from bind with arguments in this exact order. The first and third parameters
     * receive the same RelativeLayout.
     */
    private ActivityRandomNamesBinding(@NonNull RelativeLayout rootView, @NonNull AdsLayoutBinding adsLayout,
            @NonNull RelativeLayout mainLayout,@NonNull AppCompatTextView moreRandomNamesText,
                                       @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpCategoryPager,
                                       @NonNull ToolbarActivityBinding toolbarActivity) {
        this.rootLayout = rootView;
        this.adsLayout = adsLayout;
        this.mainLayout = mainLayout;
        this.moreRandomNamesText = moreRandomNamesText;
        this.tabLayout = tabLayout;
        this.vpCategoryPager = vpCategoryPager;
        this.toolbarActivity = toolbarActivity;
    }

    @NonNull
@Override
public RelativeLayout getRoot() {
        return rootLayout;
    }

@NonNull
public static ActivityRandomNamesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

/**
 * Inflates unattached, then adds the root itself when attachToParent is true, which requires a
 * non-null parent.
 */
@NonNull
public static ActivityRandomNamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_random_names, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

/**
 * Here the root cast happens before any lookup, so a root that is not a RelativeLayout fails with
 * ClassCastException at once.
 */
@NonNull
public static ActivityRandomNamesBinding bind(@NonNull View rootView) {
            // Each required child view is looked up in turn; the first one missing is reported by its resource name.
            RelativeLayout mainLayout = (RelativeLayout)rootView;
            int id = R.id.rlAds;
            View adsView = ViewBindings.findChildViewById(rootView, id);
            if (adsView != null) {
            AdsLayoutBinding adsLayout = AdsLayoutBinding.bind(adsView);
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
            id = R.id.tbActivity;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView != null) {
            ToolbarActivityBinding toolbarActivity = ToolbarActivityBinding.bind(toolbarView);
            id = R.id.tvGeneratorMoreRandomNames;
            AppCompatTextView moreRandomNamesText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (moreRandomNamesText != null) {
            id = R.id.vpCategoryPager;
            // Stored into the vpCategoryPager field through the constructor even though the local
            // name differs.
            ViewPager2 viewpagerCategory = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewpagerCategory != null) {
        return new ActivityRandomNamesBinding(mainLayout, adsLayout, mainLayout,  moreRandomNamesText, tabLayout, viewpagerCategory, toolbarActivity);
            }
            }
            }
            }
            }

            // id still holds the last ID tried. For example, when rlAds, tabLayout and tbActivity
            // resolve but tvGeneratorMoreRandomNames does not, the message names that text view.
            String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
