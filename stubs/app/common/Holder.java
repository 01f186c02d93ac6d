// Stand-in for an R8-merged holder: ReLinker's ZipFileInZipEntry (the APK and the library entry found in it), also named as GMS's Api by RequestKey.
package app.common;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class Holder {
    public final int kind;
    public final boolean flag;
    public ZipFile zipFile;
    public ZipEntry zipEntry;

    public Holder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
