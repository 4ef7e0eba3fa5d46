package com.renvolia.templateapp.core.metadata

/** Use this for declarative updating of Hero UI */
enum class MetaDataState {
    STATE_UNKNOWN,
    /**
     * Comments give the flag combination each state maps to in generateMetaDataState.
     */
    STATE_ONE, // isLive && isShowOn && trackNowPlaying
    STATE_TWO, // isLive && !isShowOn && trackNowPlaying
    STATE_THREE, // isLive && isShowOn && !trackNowPlaying
    STATE_FOUR, // no metadata available i.e. nothing playing
    STATE_FIVE, // podcast selected && isShowOn
    STATE_SIX // podcastSelectedAndNoShow
}
