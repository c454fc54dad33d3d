package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config. The server's values start empty and only a test sets them;
 * fetch takes them, activate makes them current.
 */
public class FirebaseRemoteConfig {
  private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
  public final Map<String, String> server = new HashMap<>();
  private Map<String, String> fetched = new HashMap<>();
  private Map<String, String> active = new HashMap<>();

  public static FirebaseRemoteConfig getInstance() {
    return instance;
  }

  public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
  }

  /**
   * Ignores the interval and always copies, unlike Firebase, which throttles fetches.
   */
  public Task<Void> fetch(long minimumFetchIntervalSeconds) {
    fetched = new HashMap<>(server);
    return new Task<>(null);
  }

  public void activate() {
    active = fetched;
  }

  public String getString(String key) {
    return active.getOrDefault(key, "");
  }
}
