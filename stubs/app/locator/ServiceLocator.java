// Stand-in for Flutter's FlutterInjector: the process-wide loader.
package app.locator;

import app.loader.ConfigSource;

public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public final Object loader = new ConfigSource();

    private ServiceLocator() {
    }

    public static ServiceLocator instance() {
        return INSTANCE;
    }
}
