/*
 * Lists the values an ad's adFormat can take.
 */
package com.ad.core.adBaseManager

/**
 * How an ad is played: a NORMAL ad is one of the manager's ads; an EXTENSION ad comes from a VAST
 * extension and a SILENCE_EXTENSION_FOR_VOICE_AD fills the silence after a voice ad. Only NORMAL
 * ads are listed by a manager.
 */
enum class AdFormat {
    NORMAL,
    EXTENSION,
    SILENCE_EXTENSION_FOR_VOICE_AD,
}
