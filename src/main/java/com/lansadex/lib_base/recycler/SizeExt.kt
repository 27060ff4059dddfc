/*
 * Converts dp and sp to pixels using the system display metrics rather than a Context's, and reads
 * the screen size from a Context.
 */
package com.lansadex.lib_base.recycler

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

private val metrics get() = Resources.getSystem().displayMetrics

/**
 * Rounds half up, e.g. 10 dp at density 2.625 gives 26.25 + 0.5, which truncates to 26.
 */
fun Int.getDp(): Int = (this * metrics.density + 0.5f).toInt()

fun Float.getDp(): Float = this * metrics.density

/**
 * The JvmName annotations keep these functions and the extensions from sharing one JVM signature,
 * and give Java callers the names dpOf, dpInt and dpFloat.
 */
@JvmName("dpOf")
fun getDp(value: Int): Int = value.getDp()

@JvmName("dpOf")
fun getDp(value: Float): Float = value.getDp()

val Int.dp: Int @JvmName("dpInt") get() = this.getDp()

val Float.dp: Float @JvmName("dpFloat") get() = this.getDp()

val Float.sp: Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, metrics)

fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

@JvmName("screenWidthOf")
fun Context.screenWidth(): Int = screenWidth(this)

@JvmName("screenHeightOf")
fun Context.screenHeight(): Int = screenHeight(this)
