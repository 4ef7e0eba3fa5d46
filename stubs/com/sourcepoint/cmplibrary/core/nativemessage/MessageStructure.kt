// Stand-in for the Sourcepoint CMP library's native message structure, not served.
package com.sourcepoint.cmplibrary.core.nativemessage

data class MessageStructure(val messageComponents: Map<String, Any?> = emptyMap())
