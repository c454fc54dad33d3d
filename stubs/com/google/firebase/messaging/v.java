package com.google.firebase.messaging;

import java.util.Map;

/** Stand-in for Firebase's remote message: its data. */
public class v {
  private final Map<String, String> data;

  v(Map<String, String> data) {
    this.data = data;
  }

  public Map<String, String> d() {
    return data;
  }
}
