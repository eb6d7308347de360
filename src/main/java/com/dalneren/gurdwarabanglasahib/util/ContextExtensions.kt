/*
 * Top-level forwards to ContextExtensionsKt for logging, toasts, blank checks and opening a URL,
 * plus a network check done here. The JVM class is named ContextExtensionFunctions. Each receiver
 * form has its own JvmName because it would otherwise compile to the same static signature as its
 * plain twin, e.g. String.infoError() and infoError(String).
 */
@file:JvmName("ContextExtensionFunctions")

package com.dalneren.gurdwarabanglasahib.util

import android.content.Context
import android.net.ConnectivityManager

// Kotlin forms of the helpers in ContextExtensionsKt, which do the work.

fun info(msg: String) = ContextExtensionsKt.info(msg)

fun info(tag: String, msg: String) = ContextExtensionsKt.info(tag, msg)

fun infoError(msg: String) = ContextExtensionsKt.infoError(msg)

@JvmName("infoErrorOf")
fun String.infoError() = ContextExtensionsKt.infoError(this)

fun logWarning(msg: String) = ContextExtensionsKt.infoError(msg)

fun toastInfo(msg: String) = ContextExtensionsKt.toastInfo(msg)

@JvmName("toastInfoOf")
fun String.toastInfo() = ContextExtensionsKt.toastInfo(this)

fun isBlankNullEmpty(text: String?) = ContextExtensionsKt.isBlankNullEmpty(text)

fun openUrlInBrowser(context: Context, url: String?) = ContextExtensionsKt.openUrlInBrowser(context, url)

@JvmName("openUrlInBrowserFrom")
fun Context.openUrlInBrowser(url: String?) = ContextExtensionsKt.openUrlInBrowser(this, url)

@Suppress("DEPRECATION")
fun isConnectedToNetwork(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

@JvmName("isConnectedToNetworkOf")
fun Context.isConnectedToNetwork() = isConnectedToNetwork(this)
