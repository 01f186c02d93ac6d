// Stand-in for camera-pipe's RequestFailure: why a frame of a request failed.
package results;

import request.ResultData;

public interface FailureResult extends ResultData {
}
