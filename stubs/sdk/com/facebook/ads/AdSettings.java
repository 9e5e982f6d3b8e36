// Stand-in for the Audience Network SDK class AdSettings, with no ad service behind it.
package com.facebook.ads;

public class AdSettings {
    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CALLBACK_MODE
    }

    /**
     * Ignored here; the SDK registers this device for test ads.
     */
    public static void addTestDevice(String deviceHash) {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}
