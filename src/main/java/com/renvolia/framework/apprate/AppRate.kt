/*
 * Decides when to show an app rating prompt and runs it. init must receive a context first so the
 * preferences exist. Assigning config moves the activity-start callback from the old lifecycle
 * manager to the new one. On each activity start that matches the target activity, or on any start
 * when no target is set, the behaviour is asked whether to prompt. promptNow then checks a stored
 * don't-show-again flag and tries the configured providers in order until one succeeds.
 */
package com.renvolia.framework.apprate

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import app.lifecycle2.ActivityLifecycleCallback
import app.rating.PromptProvider
import app.rating.RatingPrompterBase
import app.rating.SharedPrefsPromptProvider
import logging.Logger

object AppRate : RatingPrompterBase<AppRateConfig>(), ActivityLifecycleCallback {

    private var prefs: SharedPreferences? = null

    /**
     * Starts at the shared default, whose lifecycle manager is null, so no callback is registered
     * until a config with a manager is assigned.
     */
    override var config: AppRateConfig = AppRateConfig.defaultConfig
        set(value) {
            field.lifecycleManager?.removeActivityLifeCycleCallback(this)
            field = value
            field.lifecycleManager?.addActivityLifeCycleCallback(this)
        }

    override fun clearDown() { }

    override fun clearPrefs() {
        prefs?.edit()?.let {
            it.clear()
            it.apply()
        }
    }

    override fun <T> getPref(key: String): T? {
        return try {
            // Returns null before init, when the key is absent, or when reading fails.
            prefs?.all?.get(key) as? T
        } catch (ex: Exception) {
            Logger.w(this, ex)
            null
        }
    }

    fun init(context: Context) {
        Logger.d(this, "init")
        prefs = context.getSharedPreferences(
            "app_rate_settings",
            Context.MODE_PRIVATE
        )
    }


    /**
     * A null target activity makes every started activity a candidate.
     */
    override fun onActivityStarted(activity: Activity) {
        config.targetActivity?.let {
            if (activity::class.java == config.targetActivity) {
                if (config.behaviour?.shouldPromptForRating() == true) {
                    Logger.i(this, "Target activity started and should show prompt")
                    promptNow {
                        Logger.i(AppRate, "Was prompt success : $it")
                    }
                }
            }
        } ?: run {
            if (config.behaviour?.shouldPromptForRating() == true) {
                Logger.i(this, "Should show prompt")
                promptNow {
                    Logger.i(AppRate, "Was prompt success : $it")
                }
            }
        }
    }

    override fun promptNow(onComplete: (Boolean) -> Unit) {

        prefs?.let {
            // When the flag is set the callback still reports true, as if the prompt succeeded.
            if (it.getBoolean("app_rate_dont_show_again", false)) {
                Logger.i(
                    this,
                    "Prefs state app should not show prompt, this may because the user has already rated or has requested not to be reminded"
                )
                onComplete.invoke(true)
                return
            }
        }


        val providers = config.providers

        if (providers.isEmpty()) {
            Logger.w(this, "Prompt cannot be started, no providers available")
            return
        }
        promptFromProvider(onComplete, providers, 0)
    }


    // Tries each provider in turn, moving on to the next one when a prompt fails
    private fun promptFromProvider(
        onComplete: (Boolean) -> Unit,
        providers: List<SharedPrefsPromptProvider<*>>,
        index: Int
    ) {
        // With providers A and B where A reports false, index 1 prompts B; if B also fails, index
        // 2 ends the chain without calling onComplete.
        if (index >= providers.size) {
            Logger.w(this, "Prompt cannot be started, ran out of providers")
            return
        }

        val provider = providers[index]
        // Before init prefs is null, so no provider is tried and onComplete is not called.
        prefs?.let { p ->
            provider.promptNow(p) {
                if (it) {
                    onComplete.invoke(it)
                } else {
                    promptFromProvider(onComplete, providers, index + 1)
                }
            }
        }
    }
}
