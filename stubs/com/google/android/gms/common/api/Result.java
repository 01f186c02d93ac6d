// Stand-in for Play services base's Result interface.
package com.google.android.gms.common.api;

public interface Result {
}
