/*
 * Describes WebView features that may be supported either by the Android version or by the
 * installed WebView provider. Each instance adds itself to a static set when constructed, and the
 * subclasses differ only in the platform check, from never and always to SDK level thresholds.
 * isSupported combines that platform check with a lookup of the feature's WebView-side name in the
 * provider's reported feature set, which a holder class loads lazily once.
 */
package webview.compat;

import android.os.Build;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class WebFeature implements FeatureFlag {
    private final String name;
    private final String webViewName;
    /**
     * No shown class overrides equals, so entries are kept by object identity and two instances
     * with the same names are both stored.
     */
    private static final Set<WebFeature> allFeatures = new HashSet<>();

    WebFeature(String name, String webViewName) {
        this.name = name;
        this.webViewName = webViewName;
        // Registering in the base constructor puts every subclass instance into the set without
        // extra code in the subclasses.
        allFeatures.add(this);
    }

    /**
     * An unmodifiable set of all {@link WebFeature} instances.
     */
    public static Set<WebFeature> getAllFeatures() {
        // This is a read-only view of the live set, so features created later still appear in it.
        return Collections.unmodifiableSet(allFeatures);
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * @return Whether the underlying OS supports this feature
     */
    public abstract boolean isSupportedByPlatform();

    /**
     * @return Whether the installed WebView supports this feature
     */
    @SuppressWarnings("WeakerAccess")
    public boolean isSupportedByWebView() {
        // The first call touches SupportedFeatures, which triggers its class initialisation and a
        // single query of the provider factory; later calls reuse the same set.
        return BoundaryInterfaceReflectionUtil.containsFeature(SupportedFeatures.supportedFeatures, this.webViewName);
    }

    /**
     * @return Whether this feature is supported by the current WebView and/or underlying OS
     */
    @Override
    public boolean isSupported() {
        // The platform check runs first, and if it returns true the WebView lookup is skipped, so
        // the provider is not queried for features the OS already covers.
        return this.isSupportedByPlatform() || this.isSupportedByWebView();
    }

    /**
     * Holds the feature names reported by the WebView provider; filled on first use.
     */
    private static class SupportedFeatures {
        /**
         * Initialised by the JVM on first access to this nested class, so the load happens once
         * and only when needed; a name the provider reports twice gives one set entry.
         */
        static final Set<String> supportedFeatures =
                new HashSet<>(Arrays.asList(ProviderHolder.getFactory().getSupportedFeatures()));
    }

    public static class NeverSupported extends WebFeature {
        NeverSupported(String name, String webViewName) {
            super(name, webViewName);
        }

        @Override
        public final boolean isSupportedByPlatform() {
            // Support therefore depends entirely on the WebView provider reporting this feature's
            // name.
            return false;
        }
    }

    public static class AlwaysSupported extends WebFeature {
        AlwaysSupported(String name, String webViewName) {
            super(name, webViewName);
        }

        @Override
        public final boolean isSupportedByPlatform() {
            // isSupported is therefore always true, and the provider is never consulted for these
            // features.
            return true;
        }
    }

    public static class Sdk33Feature extends WebFeature {
        Sdk33Feature(String name, String webViewName) {
            super(name, webViewName);
        }

        @Override
        public final boolean isSupportedByPlatform() {
            // TIRAMISU is API 33; on 33 or later the provider lookup is skipped.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        }
    }

    public static class Sdk29Feature extends WebFeature {
        Sdk29Feature(String name, String webViewName) {
            super(name, webViewName);
        }

        @Override
        public final boolean isSupportedByPlatform() {
            // Q is API 29; below it, support falls back to the WebView provider.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        }
    }

    public static class Sdk28Feature extends WebFeature {
        Sdk28Feature(String name, String webViewName) {
            super(name, webViewName);
        }

        @Override
        public final boolean isSupportedByPlatform() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        }
    }

    public static class Sdk27Feature extends WebFeature {
        Sdk27Feature(String name, String webViewName) {
            super(name, webViewName);
        }

        @Override
        public final boolean isSupportedByPlatform() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
        }
    }

    public static class Sdk26Feature extends WebFeature {
        Sdk26Feature(String name, String webViewName) {
            super(name, webViewName);
        }

        @Override
        public final boolean isSupportedByPlatform() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        }
    }

    public static class Sdk24Feature extends WebFeature {
        Sdk24Feature(String name, String webViewName) {
            super(name, webViewName);
        }

        @Override
        public final boolean isSupportedByPlatform() {
            // N is API 24, the lowest threshold among these subclasses, so devices on 24 or later
            // pass the platform check.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        }
    }
}
