/*
 * Injects fragments from a component just before they attach, but only for fragment classes in a
 * given set, by calling the component's matching inject method through reflection.
 */
package com.alnetor.ewaapp.utils

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import kotlin.reflect.KClass

class DaggerFragmentLifecycleCallbacks<T : Any>(
    private val component: T,
    private val injectableFragments: Set<KClass<out Fragment>>
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        super.onFragmentPreAttached(fm, f, context)
        // Matches the exact runtime class, so subclasses of a listed fragment are skipped.
        if (f::class in injectableFragments) {
            // Calls the component's inject(<fragment type>) method by reflection
            component::class.java
                    .getDeclaredMethod("inject", f::class.java)
                    .invoke(component, f)
        }
    }

}
