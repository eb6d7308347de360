/*
 * Static helper that empties all WebStorage data, then removes every cookie with no callback, so
 * nothing learns when that removal completes.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import android.webkit.CookieManager;
import android.webkit.WebStorage;

/** Drops what web pages kept besides the WebView's own cache: their storage and cookies. */
final class WebCacheHelper {
    private WebCacheHelper() {
    }

    static void clearCache() {
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
    }
}
