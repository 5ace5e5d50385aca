// Stands in for the Baidu ads SDK's settings; the Baidu ad and content service is not rebuilt, so
// the setting changes nothing.
package com.baidu.mobads;

public class AdSettings {

    /** Whether the SDK's content and ad requests use https. */
    public static void setSupportHttps(boolean support) {
    }
}
