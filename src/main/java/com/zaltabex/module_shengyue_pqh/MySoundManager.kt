/*
 * Holds one lazily created SoundPlayManager for the thirteen piano notes, built on the first
 * request that has a non-null context.
 */
package com.zaltabex.module_shengyue_pqh

import android.content.Context
import com.zaltabex.module_shengyue_pqh.sound.SoundPlayManager

object MySoundManager {
    /** C4 to C5, chromatic: the keyboard's note i is NOTES[i]. */
    val NOTES = intArrayOf(
        R.raw.pn_c4, R.raw.pn_cs4, R.raw.pn_d4, R.raw.pn_ds4, R.raw.pn_e4, R.raw.pn_f4, R.raw.pn_fs4,
        R.raw.pn_g4, R.raw.pn_gs4, R.raw.pn_a4, R.raw.pn_as4, R.raw.pn_b4, R.raw.pn_c5
    )
    private var soundPlayManager: SoundPlayManager? = null

    /**
     * Returns null until some call supplies a context. The application context is kept, and
     * contexts passed in later calls are ignored.
     */
    fun getSoundPlayManager(context: Context?): SoundPlayManager? {
        if (soundPlayManager == null && context != null) {
            soundPlayManager = SoundPlayManager(context.applicationContext, NOTES)
        }
        return soundPlayManager
    }
}
