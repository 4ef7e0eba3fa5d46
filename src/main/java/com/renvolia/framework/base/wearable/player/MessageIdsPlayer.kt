/*
 * Gives each player message kind a fixed integer id from 0 to 9, with request and response pairs
 * for now playing, playback state and playlist. typeFor maps a received id back to its constant.
 */
package com.renvolia.framework.base.wearable.player

enum class MessageIdsPlayer: PlayerMessageId {

    PLAY {
        override val id: Int
            get() = 0
    },

    STOP {
        override val id: Int
            get() = 1
    },

    PAUSE {
        override val id: Int
            get() = 2
    },

    SEEK {
        override val id: Int
            get() = 3
    },

    NOW_PLAYING_REQ {
        override val id: Int
            get() = 4
    },

    NOW_PLAYING {
        override val id: Int
            get() = 5
    },

    PLAYBACK_STATE_REQ {
        override val id: Int
            get() = 6
    },

    PLAYBACK_STATE {
        override val id: Int
            get() = 7
    },

    PLAYLIST_REQ {
        override val id: Int
            get() = 8
    },

    PLAYLIST {
        override val id: Int
            get() = 9
    };

    companion object {

        fun typeFor(value: Int?): MessageIdsPlayer {
            // first throws NoSuchElementException when no constant matches, so a null or unknown
            // id fails instead of returning a default.
            return MessageIdsPlayer.values().first { it.id == value }
        }

    }

}
