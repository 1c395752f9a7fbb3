/*
 * Holds typed references to the views of the main drawer screen so callers can reach them without
 * repeated ID lookups. Either inflate overload loads the activity_main layout and hands its root
 * to bind. bind resolves each child ID under that root and builds one instance through the private
 * constructor, but only when every lookup succeeds. The root must be a DrawerLayout, and it is
 * stored both as the root and as the drawerLayout field. The ads block and the toolbar are wrapped
 * in their own nested binding objects instead of being exposed as raw views, and a missing view
 * stops binding with an exception naming its resource ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.quaroria.autonickname.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Same object as drawerLayout, reachable from outside only through getRoot.
     */
    @NonNull
    private final DrawerLayout rootLayout;

    @NonNull
    public final AppCompatImageView animationImage;

    @NonNull
    public final AppCompatImageView animationImage1;

    @NonNull
    public final LottieAnimationView adFreeAnimation;

    /**
     * Nested binding built by AdsLayoutBinding.bind from the view found under rlAds, not the raw
     * container view.
     */
    @NonNull
    public final AdsLayoutBinding adsLayout;

    @NonNull
    public final RelativeLayout adFreeLayout;

    @NonNull
    public final RelativeLayout adFreeParentLayout;

   @NonNull
    public final RelativeLayout bgBottomLayout;

    @NonNull
    public final AppCompatImageView checkUpdateBgImage;

    @NonNull
    public final AppCompatImageView checkUpdateImage;

    /**
     * Refers to the same DrawerLayout instance as the root, because bind casts the root view and
     * passes it for both constructor parameters; either reference reaches the same drawer.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final AppCompatImageView drawerIconImage;

    /**
     * Filled from the constructor parameter nameEdit, which bind looks up under the edtName ID.
     */
    @NonNull
    public final AppCompatEditText edtName;

    @NonNull
    public final ConstraintLayout nameTypeLayout;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final AppCompatImageView licenseImage;

    @NonNull
    public final AppCompatImageView licenseBgImage;

    @NonNull
    public final NavigationView navSelector;

    @NonNull
    public final AppCompatImageView navBackImage;

    @NonNull
    public final AppCompatImageView navNicknameImage;

    @NonNull
    public final AppCompatImageView nickNameImage;

    @NonNull
    public final AppCompatImageView privacyImage;

    @NonNull
    public final AppCompatImageView privacyBgImage;

    @NonNull
    public final AppCompatImageView randomImage;

    @NonNull
    public final AppCompatImageView rateAppImage;

    @NonNull
    public final AppCompatImageView rateAppBgImage;

    @NonNull
    public final AppCompatImageView savedListImage;

    @NonNull
    public final AppCompatImageView shareAppImage;

    @NonNull
    public final AppCompatImageView shareAppBgImage;

    @NonNull
    public final AppCompatImageView starsImage;

    @NonNull
    public final RelativeLayout starsBgLayout;

    @NonNull
    public final AppCompatImageView stylistImage;

    @NonNull
    public final RelativeLayout stylistBgLayout;

    @NonNull
    public final AppCompatImageView symbolImage;

    @NonNull
    public final RelativeLayout symbolBgLayout;

    @NonNull
    public final AppCompatImageView trendingNamesImage;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final AppCompatImageView userConsentImage;

    @NonNull
    public final AppCompatImageView userConsentBgImage;

    @NonNull
    public final AppCompatTextView autoText;

    @NonNull
    public final AppCompatTextView generatorText;

    @NonNull
    public final AppCompatTextView navAutoText;

    @NonNull
    public final AppCompatTextView randomText;

    @NonNull
    public final AppCompatTextView savedText;

    @NonNull
    public final AppCompatTextView stylistText;

    @NonNull
    public final AppCompatTextView symbolText;

    @NonNull
    public final AppCompatTextView trendingNamesText;

    @NonNull
    public final AppCompatTextView upgradeText;

    @NonNull
    public final AppCompatTextView userConsentText;

    /**
     * Nested binding wrapped around the view found under tbMain, an ID taken from a different R
     * class than the other views.
     */
    @NonNull
    public final ToolbarMainBinding toolbar;

    /**
     * Only bind calls this, passing views by position. Many parameters share a type such as
     * AppCompatImageView, so swapping two arguments still compiles but wires the wrong view to a
     * field. Parameter order also differs from field order: topLayout comes right after mainLayout
     * here but is declared near the end of the fields.
     */
    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppCompatImageView animationImage,
            @NonNull AppCompatImageView animationImage1, @NonNull LottieAnimationView adFreeAnimation,
            @NonNull AdsLayoutBinding adsLayout, @NonNull RelativeLayout adFreeLayout,
            RelativeLayout adFreeParentLayout, @NonNull RelativeLayout bgBottomLayout,
            @NonNull AppCompatImageView checkUpdateBgImage,
            @NonNull AppCompatImageView checkUpdateImage, @NonNull DrawerLayout drawerLayout,
            @NonNull AppCompatImageView drawerIconImage,
            @NonNull AppCompatEditText nameEdit, @NonNull ConstraintLayout nameTypeLayout,
            @NonNull RelativeLayout mainLayout, @NonNull ConstraintLayout topLayout,
            @NonNull AppCompatImageView licenseImage, @NonNull AppCompatImageView licenseBgImage,
            @NonNull NavigationView navSelector, @NonNull AppCompatImageView navBackImage,
            @NonNull AppCompatImageView navNicknameImage, @NonNull AppCompatImageView nickNameImage,
            @NonNull AppCompatImageView privacyImage, @NonNull AppCompatImageView privacyBgImage,
            @NonNull AppCompatImageView randomImage,
            @NonNull AppCompatImageView rateAppImage, @NonNull AppCompatImageView rateAppBgImage,
            @NonNull AppCompatImageView savedListImage,
            @NonNull AppCompatImageView shareAppImage, @NonNull AppCompatImageView shareAppBgImage,
            @NonNull AppCompatImageView starsImage,
            @NonNull RelativeLayout starsBgLayout, @NonNull AppCompatImageView stylistImage,
            @NonNull RelativeLayout stylistBgLayout,
            @NonNull AppCompatImageView symbolImage, @NonNull RelativeLayout symbolBgLayout,
            @NonNull AppCompatImageView trendingNamesImage,
            @NonNull AppCompatImageView userConsentImage, @NonNull AppCompatImageView userConsentBgImage,
            @NonNull AppCompatTextView autoText,
            @NonNull AppCompatTextView generatorText, @NonNull AppCompatTextView navAutoText,
            @NonNull AppCompatTextView randomText, @NonNull AppCompatTextView savedText,
            @NonNull AppCompatTextView stylistText, @NonNull AppCompatTextView symbolText,
            @NonNull AppCompatTextView trendingNamesText, @NonNull AppCompatTextView upgradeText,
            @NonNull AppCompatTextView userConsentText, @NonNull ToolbarMainBinding toolbar) {
        this.rootLayout = rootView;
        this.animationImage = animationImage;
        this.animationImage1 = animationImage1;
        this.adFreeAnimation = adFreeAnimation;
        this.adsLayout = adsLayout;
        this.adFreeLayout = adFreeLayout;
        this.adFreeParentLayout = adFreeParentLayout;
        this.bgBottomLayout = bgBottomLayout;
        this.checkUpdateBgImage = checkUpdateBgImage;
        this.checkUpdateImage = checkUpdateImage;
        this.drawerLayout = drawerLayout;
        this.drawerIconImage = drawerIconImage;
        this.edtName = nameEdit;
        this.nameTypeLayout = nameTypeLayout;
        this.mainLayout = mainLayout;
        this.topLayout = topLayout;
        this.licenseImage = licenseImage;
        this.licenseBgImage = licenseBgImage;
        this.navSelector = navSelector;
        this.navBackImage = navBackImage;
        this.navNicknameImage = navNicknameImage;
        this.nickNameImage = nickNameImage;
        this.privacyImage = privacyImage;
        this.privacyBgImage = privacyBgImage;
        this.randomImage = randomImage;
        this.rateAppImage = rateAppImage;
        this.rateAppBgImage = rateAppBgImage;
        this.savedListImage = savedListImage;
        this.shareAppImage = shareAppImage;
        this.shareAppBgImage = shareAppBgImage;
        this.starsImage = starsImage;
        this.starsBgLayout = starsBgLayout;
        this.stylistImage = stylistImage;
        this.stylistBgLayout = stylistBgLayout;
        this.symbolImage = symbolImage;
        this.symbolBgLayout = symbolBgLayout;
        this.trendingNamesImage = trendingNamesImage;
        this.userConsentImage = userConsentImage;
        this.userConsentBgImage = userConsentBgImage;
        this.autoText = autoText;
        this.generatorText = generatorText;
        this.navAutoText = navAutoText;
        this.randomText = randomText;
        this.savedText = savedText;
        this.stylistText = stylistText;
        this.symbolText = symbolText;
        this.trendingNamesText = trendingNamesText;
        this.upgradeText = upgradeText;
        this.userConsentText = userConsentText;
        this.toolbar = toolbar;
    }

    @NonNull
@Override
public DrawerLayout getRoot() {
        // Returns the root that bind received, already typed as DrawerLayout by the cast made
        // there.
        return rootLayout;
    }

/**
 * Overload with no parent: the layout is inflated standalone and never attached to anything.
 */
@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

/**
 * Inflates without attaching, then adds the root itself when asked. Passing attachToParent true
 * requires a non-null parent, because parent.addView is called on it directly.
 */
@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false as the last argument, inflate returns the layout's own root rather than
        // parent, which is the view bind must cast and search.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // All view resolution is left to bind, so inflating and binding an existing view follow
        // the same checks.
        return bind(root);
    }

/**
 * Resolves every required child under rootView in a fixed nested order. A null result from any
 * lookup drops straight to the throw at the end, and full success returns a populated binding.
 * rootView must be a DrawerLayout, but that cast runs only after the first three lookups succeed.
 */
@NonNull
public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first one missing is reported by its resource name.
        int id = R.id.clBgBot;
        // id is reassigned just before each lookup, so when a null check fails it still holds the
        // ID that failed. For example, if clBgBot is found but clNameType is not, the exception
        // names clNameType.
        RelativeLayout bgBottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (bgBottomLayout != null) {
        id = R.id.clNameType;
        ConstraintLayout nameTypeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (nameTypeLayout != null) {
        id = R.id.clTop;
        ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (topLayout != null) {
        // The root itself serves as the drawer, so no lookup is made. A root of another type
        // raises ClassCastException here instead of the missing-view exception.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        id = R.id.edtName;
        AppCompatEditText nameEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
        if (nameEdit != null) {
        id = R.id.ivAnimation;
        AppCompatImageView animationImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (animationImage != null) {
        id = R.id.ivAnimation1;
        AppCompatImageView animationImage1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (animationImage1 != null) {
        id = R.id.ivCheckUpdate;
        AppCompatImageView checkUpdateImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (checkUpdateImage != null) {
        id = R.id.ivCheckUpdateBg;
        AppCompatImageView checkUpdateBgImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (checkUpdateBgImage != null) {
        id = R.id.ivDrawerIcon;
        AppCompatImageView drawerIconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (drawerIconImage != null) {
        id = R.id.ivLicense;
        AppCompatImageView licenseImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (licenseImage != null) {
        id = R.id.ivLicenseBg;
        AppCompatImageView licenseBgImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (licenseBgImage != null) {
        id = R.id.ivNavBack;
        AppCompatImageView navBackImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (navBackImage != null) {
        id = R.id.ivNavNickname;
        AppCompatImageView navNicknameImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (navNicknameImage != null) {
        id = R.id.ivNickName;
        AppCompatImageView nickNameImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (nickNameImage != null) {
        id = R.id.ivPrivacy;
        AppCompatImageView privacyImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (privacyImage != null) {
        id = R.id.ivPrivacyBg;
        AppCompatImageView privacyBgImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (privacyBgImage != null) {
        id = R.id.ivRandom;
        AppCompatImageView randomImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (randomImage != null) {
        id = R.id.ivRateApp;
        AppCompatImageView rateAppImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (rateAppImage != null) {
        id = R.id.ivRateAppBg;
        AppCompatImageView rateAppBgImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (rateAppBgImage != null) {
        id = R.id.ivSavedList;
        AppCompatImageView savedListImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (savedListImage != null) {
        id = R.id.ivShareApp;
        AppCompatImageView shareAppImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (shareAppImage != null) {
        id = R.id.ivShareAppBg;
        AppCompatImageView shareAppBgImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (shareAppBgImage != null) {
        id = R.id.ivStars;
        AppCompatImageView starsImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (starsImage != null) {
        id = R.id.ivStylist;
        AppCompatImageView stylistImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (stylistImage != null) {
        id = R.id.ivSymbol;
        AppCompatImageView symbolImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (symbolImage != null) {
        id = R.id.ivTrendingNames;
        AppCompatImageView trendingNamesImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (trendingNamesImage != null) {
        id = R.id.ivUserConsent;
        AppCompatImageView userConsentImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (userConsentImage != null) {
        id = R.id.ivUserConsentBg;
        AppCompatImageView userConsentBgImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (userConsentBgImage != null) {
        id = R.id.lvAdFree;
        LottieAnimationView adFreeAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (adFreeAnimation != null) {
        id = R.id.navSelector;
        NavigationView navSelector = (NavigationView) ViewBindings.findChildViewById(rootView, id);
        if (navSelector != null) {
        id = R.id.rlAdFree;
        RelativeLayout adFreeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (adFreeLayout != null) {
        id = R.id.rlAdFreeParent;
        RelativeLayout adFreeParentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (adFreeParentLayout != null) {
        id = R.id.rlAds;
        // The ads container is fetched as a plain View and wrapped by AdsLayoutBinding.bind. Any
        // exception from that call leaves this method unchanged, bypassing the throw below.
        View adsView = ViewBindings.findChildViewById(rootView, id);
        if (adsView != null) {
        AdsLayoutBinding adsLayout = AdsLayoutBinding.bind(adsView);
        id = R.id.rlMain;
        RelativeLayout mainLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (mainLayout != null) {
        id = R.id.rlStarsBg;
        RelativeLayout starsBgLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (starsBgLayout != null) {
        id = R.id.rlStylistBg;
        RelativeLayout stylistBgLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (stylistBgLayout != null) {
        id = R.id.rlSymbolBg;
        RelativeLayout symbolBgLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (symbolBgLayout != null) {
        // This ID is read from com.module.R, not the app's own R class used by every other lookup
        // here.
        id = com.module.R.id.tbMain;
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView != null) {
        // Wraps the toolbar view in its own binding, the same way the ads container is wrapped
        // above.
        ToolbarMainBinding toolbar = ToolbarMainBinding.bind(toolbarView);
        id = R.id.tvAuto;
        AppCompatTextView autoText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (autoText != null) {
        id = R.id.tvGenerator;
        AppCompatTextView generatorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (generatorText != null) {
        id = R.id.tvNavAuto;
        AppCompatTextView navAutoText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (navAutoText != null) {
        id = R.id.tvRandom;
        AppCompatTextView randomText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (randomText != null) {
        id = R.id.tvSaved;
        AppCompatTextView savedText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (savedText != null) {
        id = R.id.tvStylist;
        AppCompatTextView stylistText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (stylistText != null) {
        id = R.id.tvSymbol;
        AppCompatTextView symbolText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (symbolText != null) {
        id = R.id.tvTrendingNames;
        AppCompatTextView trendingNamesText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (trendingNamesText != null) {
        id = R.id.tvUpgrade;
        AppCompatTextView upgradeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (upgradeText != null) {
        id = R.id.tvUserConsent;
        AppCompatTextView userConsentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (userConsentText != null) {
        // Reached only when every lookup above returned non-null. drawerLayout appears twice, once
        // as the root and once as the drawerLayout field.
        return new ActivityMainBinding(drawerLayout, animationImage, animationImage1, adFreeAnimation, adsLayout, adFreeLayout, adFreeParentLayout, bgBottomLayout, checkUpdateBgImage, checkUpdateImage, drawerLayout, drawerIconImage, nameEdit, nameTypeLayout, mainLayout, topLayout, licenseImage, licenseBgImage, navSelector, navBackImage, navNicknameImage, nickNameImage, privacyImage, privacyBgImage, randomImage, rateAppImage, rateAppBgImage, savedListImage, shareAppImage, shareAppBgImage, starsImage, starsBgLayout, stylistImage, stylistBgLayout, symbolImage, symbolBgLayout, trendingNamesImage, userConsentImage, userConsentBgImage, autoText, generatorText, navAutoText, randomText, savedText, stylistText, symbolText, trendingNamesText, upgradeText, userConsentText, toolbar);
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }

        // Reached only after some null check failed. getResourceName turns the numeric id into its
        // full package:type/entry name, so the message shows which view was missing instead of a
        // bare number.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
