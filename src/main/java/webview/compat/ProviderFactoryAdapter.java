/*
 * Forwards calls to a WebView provider factory boundary object. The feature name list is returned
 * as the factory gives it, while the WebView provider and statics objects it creates are converted
 * with BoundaryInterfaceReflectionUtil.castToSuppLibClass into the matching boundary interface
 * type before being returned.
 */
package webview.compat;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * Wraps the WebView provider factory and casts the objects it creates to the boundary interfaces.
 */

@SuppressLint("WebViewApiAvailability")
public class ProviderFactoryAdapter implements ProviderFactory {
    /**
     * Package-visible and final; all three methods delegate to this object.
     */
    final WebViewProviderFactoryBoundaryInterface factory;

    public ProviderFactoryAdapter(WebViewProviderFactoryBoundaryInterface factory) {
        this.factory = factory;
    }

    @Override
    public String[] getSupportedFeatures() {
        // Returned without conversion, unlike the two methods that return objects.
        return this.factory.getSupportedFeatures();
    }

    @NonNull
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The raw object from the factory is converted to WebViewProviderBoundaryInterface through
        // the reflection util before being handed back.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebViewProviderBoundaryInterface.class, this.factory.createWebView(webView));
    }

    @NonNull
    @Override
    public StaticsBoundaryInterface getStatics() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, this.factory.getStatics());
    }
}
