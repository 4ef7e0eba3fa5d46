package com.renvolia.framework.base.authentication

/**
 * Reported by an authentication operation (login, sign-up, account deletion) that the user
 * cancelled, so callers can tell a cancel from a failure.
 */
class AuthenticationOperationCanceled(message: String = "Authentication operation canceled") : Exception(message)
