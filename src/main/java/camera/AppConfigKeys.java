package camera;

import config.ConfigOption;

public abstract class AppConfigKeys {
    public static final ConfigOption CAPTURE_REQUEST_CONFIGURATOR;
    
    static {
        // The option's value is a capture-request configurator; the last argument is the option's
        // token, here none.
        CAPTURE_REQUEST_CONFIGURATOR = new ConfigOption("camerax.core.appConfig.captureRequestConfigurator", CaptureRequestConfigurator.class, null);
    }
}
