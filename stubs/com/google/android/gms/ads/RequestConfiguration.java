package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: request settings, which the stand-in's service does not act on. */
public final class RequestConfiguration {
  private RequestConfiguration() {}

  public static final class Builder {
    public Builder setMaxAdContentRating(String maxAdContentRating) {
      return this;
    }

    public Builder setTagForChildDirectedTreatment(int tag) {
      return this;
    }

    public Builder setTagForUnderAgeOfConsent(int tag) {
      return this;
    }
  }
}
