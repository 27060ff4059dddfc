/*
 * Holds one song's display and file details, with a selection flag that defaults to false.
 */
package com.ll.hwaudio.entity

data class Song(
    var title: String,
    var singer: String = "未知",
    var size: Long,
    var duration: String,
    var path: String,
    var dateModified: String,
    var isSelected: Boolean = false
)
