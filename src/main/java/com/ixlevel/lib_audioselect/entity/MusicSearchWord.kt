/*
 * Room entity for one search word keyed by the word itself, with the time it was searched and a
 * remark.
 */
package com.ixlevel.lib_audioselect.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MusicSearchWord constructor(
    @PrimaryKey
    var word: String = "",
    var searchTime: Long = 0L,// 搜索词的时间
    var remark: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicSearchWord) return false

        // Equality checks all three fields, so rows sharing a word but differing in time are
        // unequal.
        if (this.word != other.word) return false
        if (this.searchTime != other.searchTime) return false
        if (this.remark != other.remark) return false

        return true
    }
}
