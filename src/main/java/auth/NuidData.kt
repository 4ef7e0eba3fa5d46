/*
 * Gson model holding the nuid parsed by NuidFeed; null when absent.
 */
package auth

class NuidData {
    var nuid: String? = null
}
