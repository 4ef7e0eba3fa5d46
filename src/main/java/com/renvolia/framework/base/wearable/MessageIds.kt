/*
 * Fixed wearable message types, each overriding id with its own number, and typeFor maps an id
 * back to its type.
 */
package com.renvolia.framework.base.wearable

enum class MessageIds: MessageIdentifier {
    IMAGE_REQ{
        override val id: Int
            get() = 0
    },
    IMAGE_RESPONSE {
        override val id: Int
            get() = 1

    },
    PLAYER{
        override val id: Int
            get() = 2
    };

    abstract override val id: Int


    companion object {
        /**
         * Throws NoSuchElementException when no type matches, including for null.
         */
        fun typeFor(value: Int?): MessageIds = values().first { it.id == value }
    }
}
