/*
 * Static helpers for toasts, logging, blank-string checks and opening web links. toastInfo
 * launches a coroutine on the main dispatcher, so any thread can call it, and openUrlInBrowser
 * uses it to report empty or failing links. The info and infoError overloads add the "GBS_APP" tag
 * and then drop the message, so error also does nothing visible.
 */
package com.dalneren.gurdwarabanglasahib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.dalneren.gurdwarabanglasahib.App;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ContextExtensionsKt {
    @Keep
    public static final void toastInfo(final String message) {
        // GlobalScope ties the toast to no caller's lifecycle, and the main dispatcher is needed
        // because a Toast must be shown from the main thread.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ToastTask(message, null));
    }

    /** Coroutine body that shows a short toast with the given message on the main thread. */
    private static final class ToastTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final String message;

        /**
         * Arity 2 matches Function2; the first instance gets a null completion, and create
         * supplies a real one for each run.
         */
        ToastTask(String message, Continuation completion) {
            super(2, completion);
            this.message = message;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Builds a fresh instance bound to the given continuation, carrying the same message,
            // so each launch has its own coroutine state.
            return (Continuation<Unit>) (Continuation) new ToastTask(message, completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            // Builds a new instance and runs the body at once with Unit as the resume value.
            return new ToastTask(message, completion).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // If the coroutine was resumed with a failure, this rethrows it before any toast is
            // shown.
            ResultKt.throwOnFailure(result);
            // Uses the application context, not an activity's, for a short time.
            Toast.makeText(App.appContext, message, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
    }

    @Keep
    public static final void info(String msg) {
        info("GBS_APP", msg);
    }

    @Keep
    public static final void info(String tag, String msg) {
        // Logging is switched off; the message is dropped.
    }

    @Keep
    public static final void infoError(String msg) {
        infoError("GBS_APP", msg);
    }

    @Keep
    public static final void infoError(String tag, String msg) {
        // Logging is switched off; the message is dropped.
    }

    @Keep
    public static final void error(String msg) {
        infoError(msg);
    }

    @Keep
    public static final boolean isBlankNullEmpty(String text) {
        // Kotlin's trim strips leading and trailing whitespace, so null, "" and "   " all give
        // true, while " a " gives false.
        return text == null || StringsKt.trim((CharSequence) text).toString().length() == 0;
    }

    /** Logs a message, splitting it into parts of 3000 characters when it is longer. */
    @Keep
    private static final void logInParts(String tag, String message) {
        Log.v(tag, "*************************************************************");
        // Messages of up to 3000 characters are logged whole; longer ones are logged in numbered
        // 3000-character slices.
        if (message.length() > 3000) {
            // For a 7000-character message this gives 2, so parts 0, 1 and 2 cover [0,3000),
            // [3000,6000) and [6000,7000).
            int partCount = message.length() / 3000;
            if (partCount >= 0) {
                int part = 0;
                while (true) {
                    int nextPart = part + 1;
                    int end = nextPart * 3000;
                    int start = part * 3000;
                    // When the slice would run past the end, substring(start) takes the remainder,
                    // so the last part is never out of range.
                    String chunk = end >= message.length() ? message.substring(start) : message.substring(start, end);
                    Log.i(tag, "part" + part + "of" + partCount + "->>>" + chunk);
                    if (part == partCount) {
                        break;
                    }
                    part = nextPart;
                }
            }
        } else {
            Log.i(tag, message);
        }
        Log.v(tag, "++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
    }

    @Keep
    public static final void openUrlInBrowser(Context context, String stringUrl) {
        if (isBlankNullEmpty(stringUrl)) {
            toastInfo("URL Empty");
            return;
        }
        try {
            if (!StringsKt.startsWith(stringUrl, "https://", false) && !StringsKt.startsWith(stringUrl, "http://", false)) {
                stringUrl = "http://" + stringUrl;
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(stringUrl)));
        } catch (Exception exc) {
            toastInfo("Cannot Open URL");
            infoError(String.valueOf(exc.getMessage()));
            exc.printStackTrace();
        }
    }
}
