/*
 * An empty AppCompatActivity that the default authentication config uses for its home, email
 * verification and login/sign-up screens.
 */
package com.renvolia.framework.authentication

import androidx.appcompat.app.AppCompatActivity

class DefaultHomeActivity : AppCompatActivity()
