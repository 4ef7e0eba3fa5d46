// Stand-in for the Didomi SDK's DidomiNotReadyException (io.didomi.sdk.exceptions), not served.
package io.didomi.sdk.exceptions

class DidomiNotReadyException : Exception("Didomi SDK is not ready")
