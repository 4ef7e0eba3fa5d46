/*
 * Merges the framework android.transition listener and the AndroidX listener into one interface,
 * so a single object can be registered with either transition API. Every callback gets an empty
 * default except the two isReverse variants. Those are redeclared without a body, so implementers
 * must override them.
 */
package com.renvolia.templateapp.core

import android.transition.Transition

interface TemplateTransitionListener : Transition.TransitionListener, androidx.transition.Transition.TransitionListener
{
	// Framework callbacks receive a nullable Transition, while the AndroidX ones receive a
	// non-null one.
	override fun onTransitionStart(transition: Transition?) {}
	override fun onTransitionStart(transition: androidx.transition.Transition) {}
	// Redeclared as abstract here, so implementers must supply the isReverse start and end
	// callbacks, while the plain AndroidX overloads stay no-ops.
	override fun onTransitionStart(transition: androidx.transition.Transition, isReverse: Boolean)

	override fun onTransitionEnd(transition: Transition?) {}
	override fun onTransitionEnd(transition: androidx.transition.Transition) {}
	override fun onTransitionEnd(transition: androidx.transition.Transition, isReverse: Boolean)

	override fun onTransitionCancel(transition: Transition?) {}
	override fun onTransitionCancel(transition: androidx.transition.Transition) {}

	override fun onTransitionPause(transition: Transition?) {}
	override fun onTransitionPause(transition: androidx.transition.Transition) {}

	override fun onTransitionResume(transition: Transition?) {}
	override fun onTransitionResume(transition: androidx.transition.Transition) {}
}
