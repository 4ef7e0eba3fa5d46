/*
 * Rating prompter settings: lifecycle manager, target activity class, prompting behaviour and
 * prompt providers. Every property is open, so subclasses can override it.
 */
package app.rating

import app.lifecycle2.AppLifecycleManager

open class RatingConfig(
    open val lifecycleManager: AppLifecycleManager?,
    open val targetActivity: Class<out Any>?,
    open val behaviour: RatingBehaviour?,
    open val providers: List<SharedPrefsPromptProvider<*>>
)
