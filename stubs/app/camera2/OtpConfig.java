// Stand-in for an interface of the R8-merged ValueAdapter whose role is not known; ValueAdapter declares it without methods, so it declares none.
package app.camera2;

public interface OtpConfig {
}
