// Stand-in for Google Play services' API key (a sign-in service, not rebuilt).
package com.google.android.gms.common.api;

public final class Api {
}
