/*
 * Supplies an AuthManager on request; implementers may return null.
 */
package com.renvolia.templateapp.core

import app.login.AuthManager

interface LoginRepoProvider
{
	fun getLoginRepo(): AuthManager?
}
