package app.camera;

import android.os.Handler;

import kotlin.jvm.functions.Function0;

public final class ServiceProvider implements Function0 {

    public final int id;
    public final ServiceOwner owner;

    public ServiceProvider(ServiceOwner owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here; each call reads the owner's holder again. Any id other than 0 or
        // 1 gives the tertiary service.
        switch(id) {
            case 0:
                return (PrimaryService) owner.primary.get();
            case 1:
                return (Handler) owner.secondary.get();
            default:
                return (TertiaryService) owner.tertiary.get();
        }
    }
}
