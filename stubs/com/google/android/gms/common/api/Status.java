// Stand-in for Play services base's Status (a status code).
package com.google.android.gms.common.api;

public final class Status {
    /** RESULT_TIMEOUT (status code 15). */
    public static final Status RESULT_TIMEOUT = new Status(15);

    public Status(int statusCode) {
    }
}
