/*
 * Two playback states; @Keep preserves their names through code shrinking.
 */
package com.dalneren.gurdwarabanglasahib.util;

import androidx.annotation.Keep;

@Keep
public enum PlaybackStatus {
    PLAYING,
    PAUSED
}
