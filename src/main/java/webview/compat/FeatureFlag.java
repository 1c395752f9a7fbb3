package webview.compat;

/**
 * A named feature that may or may not be available on this device.
 */
public interface FeatureFlag {
    String getName();

    boolean isSupported();
}
