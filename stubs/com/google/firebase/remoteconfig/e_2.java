package com.google.firebase.remoteconfig;

import c.d.a.d.i.h;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config. The server's values start empty and only a test sets them;
 * fetch takes them, activate makes them current.
 */
public class e_2 {
  private static final e_2 instance = new e_2();
  public final Map<String, String> server = new HashMap<>();
  private Map<String, String> fetched = new HashMap<>();
  private Map<String, String> active = new HashMap<>();

  public static e_2 c() {
    return instance;
  }

  public void a(j settings) {
  }

  public h<Void> a(long minimumFetchIntervalSeconds) {
    fetched = new HashMap<>(server);
    return new h<>(null);
  }

  public void a() {
    active = fetched;
  }

  public String a(String key) {
    return active.getOrDefault(key, "");
  }
}
