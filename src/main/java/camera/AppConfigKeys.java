package camera;

import androidx.camera.core.impl.Config;

public abstract class AppConfigKeys {
    public static final Config.Option CAPTURE_REQUEST_CONFIGURATOR;
    
    static {
        // The option's value is a capture-request configurator; the last argument is the option's
        // token, here none.
        CAPTURE_REQUEST_CONFIGURATOR = new Config.Option("camerax.core.appConfig.captureRequestConfigurator", CaptureRequestConfigurator.class, null);
    }
}
