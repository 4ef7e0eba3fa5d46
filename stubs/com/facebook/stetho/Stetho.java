// Stand-in for Stetho (com.facebook.stetho:stetho), which the registry does not serve: only the
// members the debug module calls. It gathers the dumpapp plugins but opens no debugging socket.
package com.facebook.stetho;

import android.content.Context;

import com.facebook.stetho.dumpapp.DumperPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Stetho {
    private static final List<DumperPlugin> plugins = new ArrayList<>();

    private Stetho() {
    }

    /** supplies the dumpapp plugins when Stetho starts */
    public interface DumperPluginsProvider {
        Iterable<DumperPlugin> get();
    }

    public static InitializerBuilder newInitializerBuilder(Context context) {
        return new InitializerBuilder(context);
    }

    /** starts Stetho with what the initializer enables */
    public static void initialize(Initializer initializer) {
        synchronized (plugins) {
            plugins.clear();
            if (initializer.dumperPluginsProvider != null) {
                for (DumperPlugin plugin : initializer.dumperPluginsProvider.get()) {
                    plugins.add(plugin);
                }
            }
        }
    }

    public static final class InitializerBuilder {
        private final Context context;
        private DumperPluginsProvider dumperPluginsProvider;

        private InitializerBuilder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public InitializerBuilder enableDumpapp(DumperPluginsProvider provider) {
            this.dumperPluginsProvider = provider;
            return this;
        }

        public Initializer build() {
            return new Initializer(context, dumperPluginsProvider);
        }
    }

    public static final class Initializer {
        final Context context;
        final DumperPluginsProvider dumperPluginsProvider;

        private Initializer(Context context, DumperPluginsProvider dumperPluginsProvider) {
            this.context = context;
            this.dumperPluginsProvider = dumperPluginsProvider;
        }
    }

    /** collects dumpapp plugins, one per name: a later plugin with a taken name is refused */
    public static final class DefaultDumperPluginsBuilder {
        private final Context context;
        private final List<DumperPlugin> plugins = new ArrayList<>();

        public DefaultDumperPluginsBuilder(Context context) {
            this.context = context;
        }

        public DefaultDumperPluginsBuilder provide(DumperPlugin plugin) {
            for (DumperPlugin p : plugins) {
                if (p.getName().equals(plugin.getName())) {
                    throw new IllegalArgumentException(plugin.getName() + " already provided");
                }
            }
            plugins.add(plugin);
            return this;
        }

        /**
         * Returns just the provided plugins; Stetho's finish also adds its built-in plugins whose
         * names were not taken or removed.
         */
        public Iterable<DumperPlugin> finish() {
            return Collections.unmodifiableList(new ArrayList<>(plugins));
        }
    }
}
