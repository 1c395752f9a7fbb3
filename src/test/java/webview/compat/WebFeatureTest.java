/*
 * Robolectric test of the WebView feature checks: the provider factory reports no features and
 * returns the same instance twice, while each feature kind answers by its own rule.
 */
package webview.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebFeatureTest {
    @Test
    public void platformLevelDecidesWhereTheWebViewListIsEmpty() {
        // The host's WebView offers no support library, so its feature list is empty, once.
        assertEquals(0, ProviderHolder.getFactory().getSupportedFeatures().length);
        // Two calls return the same object, so the factory is not rebuilt per call.
        assertSame(ProviderHolder.getFactory(), ProviderHolder.getFactory());

        assertTrue(new WebFeature.AlwaysSupported("ALWAYS", "ALWAYS").isSupported());
        assertFalse(new WebFeature.NeverSupported("NEVER", "NEVER").isSupported());
        // SDK 35 is past every level-gated kind.
        assertTrue(new WebFeature.Sdk33Feature("SDK33", "SDK33").isSupported());
        assertTrue(new WebFeature.Sdk24Feature("SDK24", "SDK24").isSupported());
        // Answers from the empty list, so it is false even where the level check passes.
        assertFalse(new WebFeature.Sdk33Feature("SDK33", "SDK33").isSupportedByWebView());
    }
}
