// Stand-in for the service ServiceOwner's primary provider gives (owner not known; a cast target only).
package app.camera;

public class PrimaryService {
}
