/*
 * Lets a Fragment hold simple values as delegated properties backed by its arguments Bundle, keyed
 * by the property name.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubefeed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments under the property's name, so it survives
 * the fragment being recreated by the system. Reading a value never set gives null.
 */
fun <T> fragmentArgument(): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T> {

    // A missing bundle or key yields null, which is cast unchecked to T.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        return thisRef.arguments?.get(property.name) as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Creates and attaches a bundle when the fragment has none yet; bundleOf throws
        // IllegalArgumentException for value types a Bundle cannot hold.
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        // Merged into the existing bundle so the other arguments are kept.
        arguments.putAll(bundleOf(property.name to value))
    }
}
