/*
 * Implements Framework by forwarding listener registration to the shared mocking progress,
 * returning a fresh invocation factory and returning the loaded plugins.
 */
package app.testing.mockito;

import util.Validator;

import api.Framework;

import configuration.PluginLoader;

import listeners.Listener;

import plugins.Plugins;

import org.mockito.internal.invocation.DefaultInvocationFactory;
import org.mockito.invocation.InvocationFactory;

import progress.MockingProgressHolder;

public class FrameworkDelegate implements Framework {

    @Override
    public Framework addListener(Listener listener) {
        // Rejects a null listener before it can reach the shared progress state.
        Validator.checkNotNull(listener, "listener");
        MockingProgressHolder.mockingProgress().addListener(listener);
        // Returns itself so that add and remove calls can be chained.
        return this;
    }

    @Override
    public InvocationFactory getInvocationFactory() {
        // Builds a new factory on every call; nothing is cached.
        return new DefaultInvocationFactory();
    }


    @Override
    public Plugins getPlugins() {
        return PluginLoader.getPlugins();
    }

    @Override
    public Framework removeListener(Listener listener) {
        Validator.checkNotNull(listener, "listener");
        MockingProgressHolder.mockingProgress().removeListener(listener);
        return this;
    }
}
