// Stand-in for GMS's AppSet service client; no Play services run here, so it holds whatever service proxy it is given.
package app.appset;

import com.google.android.gms.common.internal.GmsClient;

public final class AppSetServiceClient extends GmsClient {
    private final AppSetServiceProxy service;

    public AppSetServiceClient(AppSetServiceProxy service) {
        this.service = service;
    }

    @Override
    public Object getService() {
        return service;
    }
}
