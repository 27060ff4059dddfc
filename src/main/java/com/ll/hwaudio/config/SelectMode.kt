/*
 * Pairs a selection mode with a feature type, both plain strings taken from the companion
 * constants. The defaults are multiple selection and defaultType.
 */
package com.ll.hwaudio.config

data class SelectMode(var model: String = multipleMode, var type: String = defaultType) {
    companion object {
        /**
         * Only these two values are meant for model. The constants below are values for type.
         */
        const val singleMode = "singleMode";
        const val multipleMode = "multipleMode";

        const val transformType = "transformType";
        const val noiseTypes = "noiseTypes"//批量降噪
        const val noiseType = "noiseType"//单个降噪
        const val defaultType = "defaultType"
        const val EqualizerType = "EqualizerType"
        const val ChangeVoiceType = "ChangeVoiceType"
        const val Speed = "Speed"
        const val AudioSeparation = "AudioSeparation"
        const val VocalSeparation = "VocalSeparation"
        const val Result = "Result"

        const val Dub="Dub"
        const val Splice="Splice"
        const val Film="Film"
    }
}
