package camera;

import config.ConfigOption;

public abstract class AppConfigKeys {
    public static final ConfigOption CAPTURE_REQUEST_CONFIGURATOR;
    
    static {
        // With a null default, there is no configurator unless one is set.
        CAPTURE_REQUEST_CONFIGURATOR = new ConfigOption("camerax.core.appConfig.captureRequestConfigurator", Strings.class, null);
    }
}
