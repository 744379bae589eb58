// Stand-in for Google Mobile Ads' AdListener; no ad service is rebuilt, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
}
