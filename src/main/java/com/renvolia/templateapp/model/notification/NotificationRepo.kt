/*
 * Keeps the app's push-notification state in one singleton: topic subscriptions, the master on/off
 * switch, the topics-screen flag and a notification payload waiting to be opened. init must run
 * first, because it supplies the two SharedPreferences that every preference read and write goes
 * through; before that, reads return false and writes are skipped. initTopics builds
 * NotificationTopic objects from startup area and feed data and attaches a TopicToggleCallback to
 * each. Flipping a topic's observable then calls subscribeToTopic or unsubscribeFromTopic, and the
 * Firebase task result writes the per-topic preference or reverts the toggle. Notification extras
 * arriving as a HashMap, Bundle or WorkManager Data become a PendingNotificationData, which is
 * held until a consumer clears it.
 */
package com.renvolia.templateapp.model.notification

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.edit
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.work.Data
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvolia.templateapp.App
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.service.TAFirebaseMessagingService
import kotlin.comparisons.compareValues
import logging.Logger

object NotificationRepo {
    /**
     * Key under which the category topic list is stored as JSON in appSettings, so the next
     * initTopics can detect a changed set of topics.
     */
    const val NOTIFICATION_TOPICS = "notificationTopics"

    /**
     * Holds the global flags (push enabled, topics screen shown, stored topic JSON); stays null
     * until init.
     */
    private var appSettings: SharedPreferences? = null
    /**
     * Maps each topic ID to a subscribed boolean. restoreNotificationSubscriptions and
     * unsubscribeFromAllTopics iterate over every entry in it.
     */
    var notificationTopicSettings: SharedPreferences? = null

    /**
     * Area topic plus feed topics from the latest initTopics call; replaced with a new list each
     * time.
     */
    var notificationTopics: ArrayList<NotificationTopic> = ArrayList()
    /**
     * Only the feed topics; this list is what gets persisted and compared across launches.
     */
    var notificationCategoryTopics: ArrayList<NotificationTopic> = ArrayList()
    /**
     * Changed only through setPendingNotificationData, consumePendingNotificationData and
     * clearDown.
     */
    var pendingData: PendingNotificationData? = null
        private set

    /**
     * Payload keys read by all three toPendingNotificationData converters; RSS payloads use
     * feedUrl and itemId, web payloads use url.
     */
    const val KEY_FEATURE_TYPE = "type"
    const val KEY_FEED_URL = "feedUrl"
    const val KEY_ARTICLE_ID = "itemId"
    const val KEY_URL = "url"
    const val KEY_NOTIFICATION_TITLE = "title"
    const val KEY_NOTIFICATION_BODY = "body"

    const val FEATURE_TYPE_RSS = "rss"
    const val FEATURE_TYPE_WEB = "web"

    /**
     * Stores the preferences first, then subscribes to the app-wide topic only if the messaging
     * service is declared and the master switch is on.
     */
    fun init(context: Context, appSettings: SharedPreferences) {
        notificationTopicSettings = context.getSharedPreferences("notification_settings", Context.MODE_PRIVATE)
        this.appSettings = appSettings
        if (hasPushNotifications() && arePushNotificationsEnabled()) {
            // updatePrefs is true, so on success the app-wide topic is recorded like any other
            // topic and is restored or dropped along with them.
            subscribeToTopic(mainAppNotificationTopic, true)
        }
    }

    fun clearDown() {
        pendingData = null
    }

    /**
     * For type "rss", builds a synthetic Feed and Feature from the payload so the article can open
     * in the native RSS view; other types keep only type, url and articleId.
     */
    class PendingNotificationData(
        var type: String,
        var url: String?,
        var articleId: String?,
    ) {
        var rssNotificationFeature: Startup.Station.Feature? = null
        var rssNotificationFeed: Startup.Station.Feed? = null
        /**
         * Computed once at construction from url and articleId, e.g. url "a" and articleId "b"
         * give "{a}-{b}"; a null part appears as "null".
         */
        val id: String = "{$url}-{$articleId}"

        init {
            if (this.type == FEATURE_TYPE_RSS) {
                // The feed and feature share the payload id; the feed is added only if the
                // feature's feeds list is non-null.
                this.rssNotificationFeed = Startup.Station.Feed().apply {
                    id = this@PendingNotificationData.id
                }

                this.rssNotificationFeature = Startup.Station.Feature().apply {
                    id = this@PendingNotificationData.id
                    type = Startup.FeatureType.RSS
                    useNativeView = true
                    feeds?.add(this@PendingNotificationData.rssNotificationFeed ?: return@apply)
                }
            }
        }
    }

    /**
     * Returns null when the type key is missing or is neither rss nor web. Example:
     * {"type":"web","url":"x"} gives a web entry with articleId null.
     */
    fun HashMap<String, String>.toPendingNotificationData(): PendingNotificationData? {
        val type = this[KEY_FEATURE_TYPE] ?: return null
        return when (type) {
            FEATURE_TYPE_RSS -> PendingNotificationData(
                type = type,
                url = this[KEY_FEED_URL],
                articleId = this[KEY_ARTICLE_ID],
            )
            FEATURE_TYPE_WEB -> PendingNotificationData(
                type = type,
                url = this[KEY_URL],
                articleId = null,
            )
            else -> null
        }
    }

    /**
     * Same mapping as the HashMap converter, read from intent extras.
     */
    fun Bundle.toPendingNotificationData(): PendingNotificationData? {
        val type = getString(KEY_FEATURE_TYPE) ?: return null
        return when (type) {
            FEATURE_TYPE_RSS -> PendingNotificationData(
                type = type,
                url = getString(KEY_FEED_URL),
                articleId = getString(KEY_ARTICLE_ID),
            )
            FEATURE_TYPE_WEB -> PendingNotificationData(
                type = type,
                url = getString(KEY_URL),
                articleId = null,
            )
            else -> null
        }
    }

    /**
     * Same mapping again, read from WorkManager input data.
     */
    fun Data.toPendingNotificationData(): PendingNotificationData? {
        val type = getString(KEY_FEATURE_TYPE) ?: return null
        return when (type) {
            FEATURE_TYPE_RSS -> PendingNotificationData(
                type = type,
                url = getString(KEY_FEED_URL),
                articleId = getString(KEY_ARTICLE_ID),
            )
            FEATURE_TYPE_WEB -> PendingNotificationData(
                type = type,
                url = getString(KEY_URL),
                articleId = null,
            )
            else -> null
        }
    }

    fun setPendingNotificationData(pendingNotificationData: PendingNotificationData) {
        pendingData = pendingNotificationData
    }

    /**
     * Compares by identity, so consuming an older instance after a newer one was set leaves the
     * newer one pending.
     */
    fun consumePendingNotificationData(pendingNotificationData: PendingNotificationData) {
        if (pendingNotificationData === pendingData) {
            pendingData = null
        }
    }

    /**
     * True only when a service entry for TAFirebaseMessagingService resolves in this package; with
     * no App context it returns false.
     */
    fun hasPushNotifications(): Boolean {
        val context = App.instance?.context ?: return false
        val intent = Intent(context, TAFirebaseMessagingService::class.java)

        val resolveInfo = context.packageManager?.queryIntentServices(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        return !resolveInfo.isNullOrEmpty()
    }

    /**
     * Package name plus "_android", e.g. "com.example.app" gives "com.example.app_android"; with
     * no App context the template yields "null_android".
     */
    val mainAppNotificationTopic: String
        get() {
            val packageName = App.instance?.context?.packageName
            return "${packageName}_android"
        }

    fun haveShownTopicsScreen(): Boolean {
        return appSettings?.getBoolean("have_shown_topic_screen", false) ?: false
    }

    /**
     * False when the push config is absent or does not request the screen, and false again once
     * the screen has been marked shown.
     */
    fun shouldShowCategoriesPageAtStartup(): Boolean {
        return (TemplateAppCore.pushNotificationConfig?.displayPushTopicsScreen ?: false) && !haveShownTopicsScreen()
    }

    fun setHaveShownCategorySettingScreen() {
        appSettings?.edit {
            putBoolean("have_shown_topic_screen", true)
        }
    }

    /**
     * Called by initTopics whenever the category topic set changes, so the screen appears again.
     */
    fun resetHaveShownCategorySettingScreen() {
        appSettings?.edit {
            putBoolean("have_shown_topic_screen", false)
        }
    }

    /**
     * Defaults to false for a topic that has never been written.
     */
    fun isSubscribedToTopic(topic: String): Boolean {
        return notificationTopicSettings?.getBoolean(topic, false) ?: false
    }

    private fun setTopicEnabledPref(topic: String, isSubscribed: Boolean) {
        notificationTopicSettings?.edit { putBoolean(topic, isSubscribed) }
    }

    /**
     * Keeps only feeds that have a non-empty firebaseTopicId, walking features in order and
     * skipping features with no feed list.
     */
    private fun collectTopicFeeds(features: List<Startup.Station.Feature>): List<Startup.Station.Feed> {
        val topicFeeds = mutableListOf<Startup.Station.Feed>()

        features.forEach { feature ->
            feature.feeds?.forEach { feed ->
                if (!feed.firebaseTopicId.isNullOrEmpty()) topicFeeds.add(feed)
            }
        }

        return topicFeeds
    }

    /**
     * Rebuilds both topic lists from scratch. Each topic starts in the subscribed state stored in
     * notificationTopicSettings and gets its own toggle callback.
     */
    fun initTopics(area: Startup.Area?, features: List<Startup.Station.Feature>) {
        notificationTopics = arrayListOf()

        // The area topic goes into notificationTopics only, so changes to it never reset the
        // topics-screen flag.
        area?.firebaseTopicId?.let { topic ->
            if (topic.isNotEmpty()) {
                val nn = NotificationTopic(
                    topicId = topic,
                    name = area.name,
                    enabled = isSubscribedToTopic(topic)
                )
                nn.enabledObservable.addOnPropertyChangedCallback(TopicToggleCallback(nn))
                notificationTopics.add(nn)
            }
        }

        notificationCategoryTopics = arrayListOf()
        // Feed topics go into both lists, in feed order.
        collectTopicFeeds(features).forEach { feed ->
            feed.firebaseTopicId?.let { topic ->
                if (topic.isNotEmpty()) {
                    val nn = NotificationTopic(
                        topicId = topic,
                        name = feed.title,
                        enabled = isSubscribedToTopic(topic)
                    )
                    nn.enabledObservable.addOnPropertyChangedCallback(TopicToggleCallback(nn))
                    notificationTopics.add(nn)
                    notificationCategoryTopics.add(nn)
                }
            }
        }

        // Gson returns null when nothing has been stored yet, and the null result then compares
        // unequal to the current list. Both sides are sorted by topicId so feed order does not
        // matter. Because equality ignores enabled, toggling topics never counts as a change; only
        // an added, removed or renamed topic does.
        val topicString = appSettings?.getString(NOTIFICATION_TOPICS, null)
        val notificationTopicListType = object : TypeToken<List<NotificationTopic>>() {}.type
        val previousNotificationTopics =
            Gson().fromJson<List<NotificationTopic>>(topicString, notificationTopicListType)
                ?.sortedWith(TopicIdComparator())

        val currentNotificationTopics = notificationCategoryTopics
            .sortedWith(CategoryTopicIdComparator())

        // A changed set of category topics means the topics screen should be shown again
        if (previousNotificationTopics != currentNotificationTopics) {
            resetHaveShownCategorySettingScreen()

            // Stores the unsorted list; sorting happens at comparison time instead.
            Gson().toJson(notificationCategoryTopics).also {
                appSettings?.edit {
                    putString(NOTIFICATION_TOPICS, it)
                }
            }
        }
    }

    /**
     * Receives the Firebase task outcome; TopicToggleCallback uses it to undo a failed toggle.
     */
    interface TopicCompletionListener {
        fun onComplete(success: Boolean)
    }

    /**
     * Writes the preference only when the task succeeded and updatePrefs is set, and does so
     * before the listener is told the result.
     */
    private fun onSubscribeComplete(
        topic: String,
        updatePrefs: Boolean,
        listener: TopicCompletionListener?,
        task: Task<Void?>
    ) {
        var msg = "Successfully subscribed to $topic"
        if (!task.isSuccessful) {
            msg = "Failed to subscribe to $topic"
        } else if (updatePrefs) {
            setTopicEnabledPref(topic, true)
        }

        listener?.onComplete(task.isSuccessful)

        Logger.i(this, msg)
    }

    /**
     * The listener may not run at all: an exception thrown while starting the call is logged in
     * the catch block and the listener is never invoked.
     */
    fun subscribeToTopic(
        topic: String,
        updatePrefs: Boolean,
        listener: TopicCompletionListener? = null
    ) {
        try {
            Logger.i(this, "Attempting to subscribe to $topic...")
            if (arePushNotificationsEnabled()) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    .addOnCompleteListener {
                        onSubscribeComplete(topic, updatePrefs, listener, it)
                    }
            } else {
                Logger.d(this,
                          "Push notifications are disabled, firebase " +
                          "subscription to $topic postponed until re-enabled")

                // Records the wish and reports success without contacting Firebase.
                // restoreNotificationSubscriptions performs the real subscribe when the switch is
                // turned back on.
                if (updatePrefs) setTopicEnabledPref(topic, true)
                listener?.onComplete(true)
            }
        } catch (ex: Exception) {
            Logger.e(this, ex, "There was a problem subscribing to $topic")
        }
    }

    /**
     * Mirrors onSubscribeComplete: on success with updatePrefs the preference becomes false, then
     * the listener gets the task result.
     */
    private fun onUnsubscribeComplete(
        topic: String,
        updatePrefs: Boolean,
        listener: TopicCompletionListener?,
        task: Task<Void?>
    ) {
        var msg = "Successfully unsubscribed from $topic"
        if (!task.isSuccessful) {
            msg = "Failed to unsubscribe from $topic"
        } else if (updatePrefs) {
            setTopicEnabledPref(topic, false)
        }

        listener?.onComplete(task.isSuccessful)

        Logger.d(this, msg)
    }

    /**
     * Unlike subscribeToTopic, this does not check the master switch and always calls Firebase.
     */
    fun unsubscribeFromTopic(
        topic: String,
        updatePrefs: Boolean,
        listener: TopicCompletionListener? = null
    ) {
        try {
            Logger.i(this, "Attempting to unsubscribe from $topic...")
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener {
                    onUnsubscribeComplete(topic, updatePrefs, listener, it)
                }
        } catch (ex: Exception) {
            Logger.e(this, ex, "There was a problem unsubscribing from $topic")
        }
    }

    /**
     * The callback gets either the token with a null exception, or a null token with the task's
     * exception.
     */
    private fun onTokenTaskComplete(
        callback: (token: String?, exception: Exception?) -> Unit,
        task: Task<String>
    ) {
        if (!task.isSuccessful) {
            Logger.e(this, "Fetching FCM registration token failed")
            callback(null, task.exception)
            return
        }

        val token = task.result
        Logger.d(this, "FCM Token : $token")
        callback(token, null)
    }

    fun getFirebaseMessagingToken(callback: (token: String?, exception: Exception?) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            onTokenTaskComplete(callback, it)
        }
    }

    /**
     * Resubscribes every topic stored as true; updatePrefs is false because the preferences
     * already hold the desired state.
     */
    fun restoreNotificationSubscriptions() {
        Logger.d(this, "restoreNotificationSubscriptions")

        val subscriptions = notificationTopicSettings?.all?.entries
        if (subscriptions == null || subscriptions.isEmpty()) return

        subscriptions.forEach {
            it.key?.let { topic ->
                val isSubscribed = notificationTopicSettings?.getBoolean(topic, false) ?: false
                if (isSubscribed) subscribeToTopic(topic = topic, updatePrefs = false)
            }
        }
    }

    fun clearNotificationSettings() {
        notificationTopicSettings?.edit {
            clear()
        }
    }

    /**
     * Passes updatePrefs false so the stored true values survive, letting
     * restoreNotificationSubscriptions bring the same topics back later.
     */
    fun unsubscribeFromAllTopics() {
        Logger.d(this, "unsubscribeFromAllTopics")

        val subscriptions = notificationTopicSettings?.all?.entries
        if (subscriptions == null || subscriptions.isEmpty()) return

        subscriptions.forEach {
            it.key?.let { topic ->
                val isSubscribed = notificationTopicSettings?.getBoolean(topic, false) ?: false
                if (isSubscribed) {
                    unsubscribeFromTopic(
                        topic = topic,
                        updatePrefs = false
                    )
                }
            }
        }
    }

    /**
     * Defaults to true once init has run, but returns false while appSettings is still null.
     */
    fun arePushNotificationsEnabled(): Boolean {
        return appSettings?.getBoolean("push_notifications_enabled", true) ?: false
    }

    fun setPushNotificationsEnabled(enabled: Boolean) {
        val alreadyEnabled = arePushNotificationsEnabled()
        // Returns early when nothing changes, e.g. stored true with enabled true, so topics are
        // not resubscribed redundantly.
        if (alreadyEnabled && enabled || !alreadyEnabled && !enabled) return

        appSettings?.edit {
            putBoolean("push_notifications_enabled", enabled)
        }

        if (!enabled) unsubscribeFromAllTopics()
        else restoreNotificationSubscriptions()
    }

    /**
     * Listens to one topic's enabledObservable and turns each change into a subscribe or
     * unsubscribe call.
     */
    class TopicToggleCallback(
        private var notification: NotificationTopic?
    ) : Observable.OnPropertyChangedCallback() {
        /**
         * Detaches this callback from its topic and drops the reference, after which
         * onPropertyChanged does nothing.
         */
        fun cleanUp() {
            notification?.enabledObservable?.removeOnPropertyChangedCallback(this)
            notification = null
        }

        /**
         * On failure, sets the toggle back to false. The callback is removed around the set so the
         * revert does not trigger another unsubscribe.
         */
        class EnableRevertCallback(
            private val topic: NotificationTopic,
            private val callback: TopicToggleCallback,
        ) : TopicCompletionListener {
            override fun onComplete(success: Boolean) {
                if (!success) {
                    topic.enabledObservable.apply {
                        removeOnPropertyChangedCallback(callback)
                        set(false)
                        addOnPropertyChangedCallback(callback)
                    }
                }
            }
        }

        /**
         * On failure, sets the toggle back to true, with the same removal around the set so the
         * revert does not trigger a resubscribe.
         */
        class DisableRevertCallback(
            private val topic: NotificationTopic,
            private val callback: TopicToggleCallback,
        ) : TopicCompletionListener {
            override fun onComplete(success: Boolean) {
                if (!success) {
                    topic.enabledObservable.apply {
                        removeOnPropertyChangedCallback(callback)
                        set(true)
                        addOnPropertyChangedCallback(callback)
                    }
                }
            }
        }

        /**
         * A null value counts as disabled and leads to an unsubscribe.
         */
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            notification?.let {
                if (it.enabledObservable.get() == true) {
                    subscribeToTopic(
                        topic = it.topicId,
                        updatePrefs = true,
                        listener = EnableRevertCallback(it, this)
                    )
                } else {
                    unsubscribeFromTopic(
                        topic = it.topicId,
                        updatePrefs = true,
                        listener = DisableRevertCallback(it, this)
                    )
                }
            }
        }
    }

    /**
     * enabled records only the initial state; the live toggle is enabledObservable, which is
     * seeded from enabled in init.
     */
    data class NotificationTopic(
        var topicId: String,
        var name: String?,
        val enabled: Boolean
    ) {
        var enabledObservable = ObservableField<Boolean>()

        init {
            enabledObservable.set(enabled)
        }

        // Equality ignores the enabled state
        override fun equals(other: Any?): Boolean {
            if (other is NotificationTopic) {
                if (topicId == other.topicId && name == other.name) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            var result = topicId.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + enabled.hashCode()
            result = 31 * result + enabledObservable.hashCode()
            return result
        }
    }

    /**
     * Orders topics by topicId; compareValues places a null topic before any non-null one.
     */
    class TopicIdComparator: Comparator<NotificationTopic> {
        override fun compare(o1: NotificationTopic?, o2: NotificationTopic?): Int {
            return compareValues(
                o1?.topicId,
                o2?.topicId
            )
        }
    }

    /**
     * Same ordering by topicId, used for the current category list in initTopics.
     */
    class CategoryTopicIdComparator: Comparator<NotificationTopic> {
        override fun compare(o1: NotificationTopic?, o2: NotificationTopic?): Int {
            return compareValues(
                o1?.topicId,
                o2?.topicId
            )
        }
    }
}
