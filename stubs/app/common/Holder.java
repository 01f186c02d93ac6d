// Stand-in for an R8-merged holder: Play services base's Api (app.support.RequestKey) and ReLinker's
// ZipFileInZipEntry (app.support.StreamHelper: the zip file and the library's entry in it).
package app.common;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Holder {
    public ZipFile zipFile;
    public ZipEntry zipEntry;

    public Holder(int kind, boolean unused) {
    }
}
