package webview.compat;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import java.lang.reflect.InvocationHandler;

/**
 * Holds the one factory of the installed WebView's support library, looked up on first use.
 */
public final class ProviderHolder {
    private static final String GLUE_CLASS = "org.chromium.support_lib_glue.SupportLibReflectionUtil";
    private static ProviderFactory factory;

    private ProviderHolder() {
    }

    public static synchronized ProviderFactory getFactory() {
        if (factory == null) {
            factory = createFactory();
        }
        return factory;
    }

    private static ProviderFactory createFactory() {
        try {
            Class<?> glue = Class.forName(GLUE_CLASS, false, WebView.getWebViewClassLoader());
            InvocationHandler handler = (InvocationHandler) glue.getDeclaredMethod("createWebViewProviderFactory").invoke(null);
            return new ProviderFactoryAdapter(BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                    WebViewProviderFactoryBoundaryInterface.class, handler));
        } catch (Throwable noSupportLibrary) {
            // The installed WebView has no support library (or there is no WebView at all).
            return new NoSupportLibraryFactory();
        }
    }

    /**
     * Stands for a WebView without a support library: it supports no feature and creates nothing.
     */
    private static final class NoSupportLibraryFactory implements ProviderFactory {
        @Override
        public String[] getSupportedFeatures() {
            return new String[0];
        }

        @Override
        public WebViewProviderBoundaryInterface createWebView(WebView webView) {
            throw new UnsupportedOperationException("This WebView has no support library");
        }

        @Override
        public StaticsBoundaryInterface getStatics() {
            throw new UnsupportedOperationException("This WebView has no support library");
        }
    }
}
