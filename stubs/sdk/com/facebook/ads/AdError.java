// Stand-in for the Audience Network SDK class AdError, with no ad service behind it.
package com.facebook.ads;

public class AdError {
    public String getErrorMessage() {
        // Fixed text here; the SDK gives the actual error's message.
        return "No fill";
    }
}
