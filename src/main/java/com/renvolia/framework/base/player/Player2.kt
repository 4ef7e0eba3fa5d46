package com.renvolia.framework.base.player

/**
 * The DI module's name for a [Player] provider (the cast player, or the no-op provider when no cast
 * player is set).
 */
typealias Player2<BearerType> = Player<BearerType>
