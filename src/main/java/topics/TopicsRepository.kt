/*
 * Gets ad topics from the privacy-sandbox TopicsManager and caches the outcome in state flows.
 * getCurrentTopics decides between the cache and a new call to launchTopicsApi, using
 * sessionLifetime, which is in seconds. launchTopicsApi checks permissions, the API level and the
 * manager, then turns each exception into a result object. On later refreshes, handleTopicsResults
 * merges the new result into the cache according to cacheType, and describeResult builds the log
 * text.
 */
package topics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.LimitExceededException
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import app.sdk.core.AppContextHolder
import com.obleno.common.Utils
import com.obleno.common.log.LogType
import com.obleno.core.merge.MergeMode
import com.obleno.core.topics.models.ConfigTopicsPlugin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.cancellation.CancellationException
import logging.SdkLogger
import app.support.PermissionChecker
import topics.result.ApiUnavailable
import topics.result.NotAuthorised
import topics.result.RateLimited
import topics.result.TopicsResult
import topics.result.TopicsSuccess
import topics.result.UnknownError
import topics.result.UserDisabled

internal class TopicsRepository(val configuration: ConfigTopicsPlugin) {

  private val cachedResult: MutableStateFlow<TopicsResult?> = MutableStateFlow(null)
  /**
   * Holds the time of the last fetch in epoch millis, and -1 means no fetch has happened yet.
   */
  private val lastRequestTime = MutableStateFlow(-1L)

  internal fun getCachedTopics() : TopicsResult? {
    val result = cachedResult.value
    SdkLogger.log(LogType.d, "TopicsAPI", "Cached request, ${describeResult(result)}")
    return result
  }

  internal suspend fun getCurrentTopics(): TopicsResult? {
    val now = Utils.getCurrentTimeMillis()
    // The first call always fetches. If there is no application context, null is cached and the
    // time is still recorded, so the cache holds null until it expires.
    if (lastRequestTime.value <= 0) {
      // first time launching
      val newTopics: TopicsResult? =
        AppContextHolder.applicationContext?.let { launchTopicsApi(it, configuration.shouldRecordObservation) }

      lastRequestTime.emit(now)
      cachedResult.emit(newTopics)
      SdkLogger.log(LogType.d, "TopicsAPI", "New request, ${describeResult(newTopics)}")
      return cachedResult.value
    }

    // A lifetime of zero keeps the first result for the whole life of this repository.
    if (configuration.sessionLifetime == 0L) {
      // no need to fetch update, we always return cache
      return getCachedTopics()
    }

    // With sessionLifetime 300, the window is 300000 ms. A fetch at 1000 followed by a call at
    // 250000 gives a delta of 249000, so the cache is used; a call at 400000 refetches. A negative
    // delta, when the clock moves back, also refetches.
    val delta = now - lastRequestTime.value
    return if (delta <= (configuration.sessionLifetime * 1000) && delta >= 0) {
      // return last fetch value
      getCachedTopics()
    } else {
      // no cache or cache expired
      val newTopics: TopicsResult? =
        AppContextHolder.applicationContext?.let {
          launchTopicsApi(it, configuration.shouldRecordObservation)
        }

      // Only refreshes merge with the cache; the first fetch replaces it outright.
      val mergedTopics = handleTopicsResults(cachedResult.value, newTopics, configuration.cacheType)
      lastRequestTime.emit(now)
      cachedResult.emit(mergedTopics)
      SdkLogger.log(
        LogType.d,
        "TopicsAPI",
        "New request, ${describeResult(mergedTopics)}"
      )
      cachedResult.value
    }
  }

  internal fun handleTopicsResults(
    cache: TopicsResult?,
    fetchedTopics: TopicsResult?,
    topicsCacheType: MergeMode
  ): TopicsResult? = when (topicsCacheType) {
      MergeMode.OVERRIDE -> fetchedTopics
      // Merging happens only when the new fetch succeeds, and any failure or null replaces the
      // cache, dropping the earlier topics. Cached topics come first and new distinct ones follow
      // in fetch order, so cache [A,B] plus fetch [B,C] gives [A,B,C].
      MergeMode.UNION -> {
        when(fetchedTopics) {
          is TopicsSuccess -> {
            val cachedList = (cache as? TopicsSuccess)?.topics.orEmpty()
            val fetchList = fetchedTopics.topics
            val newSet = cachedList.union(fetchList)
            TopicsSuccess(newSet.toList())
          }
          else -> fetchedTopics
        }
      }
    }

  internal suspend fun launchTopicsApi(context: Context, isOptinEnabled: Boolean): TopicsResult {
    // Both permissions must be granted, and missing either one yields ApiUnavailable.
    val isPermissionGranted =
      (PermissionChecker.checkCallingOrSelfPermission(context, "android.permission.ACCESS_ADSERVICES_TOPICS") == PackageManager.PERMISSION_GRANTED)
          && PermissionChecker.checkCallingOrSelfPermission(context, "com.google.android.gms.permission.AD_ID") == PackageManager.PERMISSION_GRANTED
    SdkLogger.log(LogType.d, "TopicsAPI", "Topics Permission is granted $isPermissionGranted")

    if (!isPermissionGranted) {
      return ApiUnavailable
    }
    val topicsManager = TopicsManager.obtain(context)

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
      return ApiUnavailable
    }

    if (topicsManager == null) {
      return ApiUnavailable
    }

    val topicsReq = try {
      GetTopicsRequest.Builder()
        .setAdsSdkName("com.obleno.sdk")
        .setShouldRecordObservation(isOptinEnabled)
        .build()
    } catch (e: Exception) {
      // Exceptions from building the request map to the same results as exceptions from fetching.
      return when(e) {
        is SecurityException -> NotAuthorised
        is LimitExceededException -> RateLimited
        is IllegalStateException -> UserDisabled
        else -> UnknownError
      }
    }

    return try {
      val topicsResponse = topicsManager.getTopics(topicsReq)
      TopicsSuccess(topicsResponse.topics)
    } catch (exc: Exception) {
      when (exc) {
        is CancellationException -> throw exc
        is SecurityException -> NotAuthorised
        is LimitExceededException -> RateLimited
        is IllegalStateException -> UserDisabled
        else -> UnknownError
      }
    }
  }

  companion object {
    fun describeResult(result: TopicsResult?): String =
      when (result) {
        is TopicsSuccess -> "SUCCESS ${result.topics}"
        ApiUnavailable -> "API NOT AVAILABLE"
        NotAuthorised -> "NOT AUTHORISED"
        RateLimited -> "RATE LIMIT EXCEEDED"
        UserDisabled -> "USER DISABLED API"
        UnknownError -> "UNKNOWN"
        // A null result gives an empty string in the log message.
        null -> ""
      }
  }

}
