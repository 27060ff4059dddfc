/*
 * A score's title paired with a list of integer image ids.
 */
package com.lansadex.module_qupu

data class GuitarYuepuEntity(val yuepuTitle: String, val yuepuImgs: List<Int>)
