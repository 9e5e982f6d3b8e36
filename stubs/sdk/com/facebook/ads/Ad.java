// Stand-in for the Audience Network SDK class Ad, with no ad service behind it.
package com.facebook.ads;

/**
 * The SDK's Ad also declares methods such as destroy.
 */
public interface Ad {
}
