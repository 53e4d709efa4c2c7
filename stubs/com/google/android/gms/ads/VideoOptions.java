package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: a native ad's video options, which the stand-in serves no video for. */
public final class VideoOptions {}
