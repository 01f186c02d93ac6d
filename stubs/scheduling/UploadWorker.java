// Stand-in for datatransport's Uploader under the name the metrics reset reads it by: the same
// class as upload.Uploader.
package scheduling;

import eventstore.EventStore;
import upload.Uploader;

public class UploadWorker extends Uploader {
    public UploadWorker(EventStore eventStore) {
        super(eventStore);
    }
}
