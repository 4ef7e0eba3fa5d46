/*
 * Changes two things Robolectric does for each test method: which sandbox the method runs in, and
 * whether the test environment installs the manifest's content providers. Provider installation is
 * switched on before the test starts and off after it ends, through a reflective call on the
 * sandbox's test environment. androidx.startup's singleton is cleared on both sides of the test
 * through the sandbox's own class loader.
 */
package com.renvolia.templateapp.start

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as this app's host: like the system, it creates the manifest's content providers
 * (InitProvider, androidx.startup's InitializationProvider) before Application.onCreate, which
 * Robolectric leaves out by default (robolectric/robolectric#8461). Each test starts as a fresh
 * process: it gets a sandbox (class loader) of its own, so the app's objects (App, the core, the
 * repos) start empty and Application.onCreate runs once in it, as on a device; androidx.startup's
 * cache of started initializers is cleared before and after it, and the other runners' tests keep
 * Robolectric's default.
 */
class AppHostTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /** A configuration that names the test makes Robolectric's sandbox cache give it its own sandbox. */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("process.of." + method.declaringClass.name + "." + method.name)
            .build()

    /**
     * Both steps come before super.beforeTest, which sets up the application, so the providers are
     * enabled and the initializer cache is empty when Application.onCreate runs.
     */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        clearStartedInitializers(sandbox)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /**
     * Providers are switched off only after super.afterTest, so the test's own teardown still runs
     * with them installed.
     */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        val sandbox = getSandbox(method)
        val environment = sandbox.testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, false)
        clearStartedInitializers(sandbox)
    }

    private fun clearStartedInitializers(sandbox: Sandbox) {
        // AppInitializer is loaded through the sandbox's class loader, so the static field that
        // gets reset is the one the test's code sees; with it null, the next getInstance builds a
        // fresh instance.
        sandbox.robolectricClassLoader.loadClass("androidx.startup.AppInitializer").getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}
