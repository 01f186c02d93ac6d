// Stand-in for Play services base's Status (a status code); p0 is the obfuscated RESULT_TIMEOUT.
package com.google.android.gms.common.api;

public final class Status {
    /** RESULT_TIMEOUT (status code 15). */
    public static final Status p0 = new Status(15);

    public Status(int statusCode) {
    }
}
