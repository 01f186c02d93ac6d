// Stand-in for the Google Mobile Ads type a signal load task is built from, under its obfuscated name; no ads run here.
package com.google.android.gms.internal.ads;

public class Yl {
}
