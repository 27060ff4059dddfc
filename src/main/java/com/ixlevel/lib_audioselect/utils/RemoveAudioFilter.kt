/*
 * Predicate that is true for any entity whose uri equals the uri of the entity given at
 * construction; TextUtils.equals also treats two null uris as equal.
 */
package com.ixlevel.lib_audioselect.utils

import android.text.TextUtils

import com.ixlevel.lib_audioselect.entity.AudioMediaEntity

internal class RemoveAudioFilter(private val audioMediaEntity: AudioMediaEntity) :
    (AudioMediaEntity) -> Boolean {

    override fun invoke(entity: AudioMediaEntity): Boolean {
        return TextUtils.equals(entity.uri, audioMediaEntity.uri)
    }
}
