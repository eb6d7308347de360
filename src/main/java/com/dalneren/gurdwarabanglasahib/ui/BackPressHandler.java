/*
 * Clears every origin's Web Storage data through the app-wide WebStorage instance; the class
 * cannot be instantiated.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import android.webkit.WebStorage;

/** Back on a web page's first page: drops the web storage that the page kept in memory. */
final class BackPressHandler {
    private BackPressHandler() {
    }

    static void handle() {
        WebStorage.getInstance().deleteAllData();
    }
}
