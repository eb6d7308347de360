/*
 * Marks a result as succeeded, failed or still loading.
 */
package com.dalneren.gurdwarabanglasahib.apis;

import androidx.annotation.Keep;

@Keep
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
