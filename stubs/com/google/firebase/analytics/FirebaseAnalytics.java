package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase Analytics: keeps each logged event instead of sending it. */
public class FirebaseAnalytics {
  private static final FirebaseAnalytics instance = new FirebaseAnalytics();
  public final List<Pair<String, Bundle>> events = new ArrayList<>();

  public static FirebaseAnalytics getInstance(Context context) {
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    events.add(Pair.create(name, params));
  }
}
