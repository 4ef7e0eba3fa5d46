/*
 * Hosts a navigation stack inside a fragment whose view is a bare FragmentContainerView.
 * newInstance writes a stack index and a generated view id into the arguments bundle. The view
 * takes that id, and a lazily built StackNavigator on the child fragment manager targets the same
 * id. Keeping both values in arguments lets them survive recreation of the fragment.
 */
package com.renvolia.framework.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StackFragment : Fragment() {

    // - Properties

    internal var index: Int by IndexArgumentDelegate(this)
    private var containerId: Int by ContainerIdArgumentDelegate(this)
    /**
     * Built on first access, which must come after the fragment is attached, since
     * childFragmentManager is unavailable before that.
     */
    internal val navigator: StackNavigator by lazy {
        StackNavigator(
            childFragmentManager,
            containerId
        )
    }

    internal val hasNoRoot: Boolean
        get() = navigator.current == null

    // - Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentContainerView(inflater.context)
            .apply {
                // This must equal the navigator's container id, or child transactions would find
                // no view to attach to.
                id = containerId
            }
    }

    // - Factory

    companion object {

        internal fun newInstance(index: Int) =
            StackFragment().apply {
                this.index = index
                // The id is generated once here and kept in arguments, so a recreated fragment
                // reuses it for restored children.
                containerId = View.generateViewId()
            }

    }

    // - Argument managers

    private class IndexArgumentDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment, Int> {

        override fun getValue(thisRef: Fragment, property: KProperty<*>): Int {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // Reading before a value was set fails, because the missing key yields null and the
            // cast to Int throws.
            return fragment.requireArguments()[property.name] as Int
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // The key is the Kotlin property name, so renaming index or containerId changes the
            // stored key.
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }

    }

    private class ContainerIdArgumentDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment, Int> {

        override fun getValue(thisRef: Fragment, property: KProperty<*>): Int {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            return fragment.requireArguments()[property.name] as Int
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }

    }

}
