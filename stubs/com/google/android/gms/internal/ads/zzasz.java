// Stand-in for an ads SDK internal (not served): the media loader's checked exception.
package com.google.android.gms.internal.ads;

public class zzasz extends Exception {}
