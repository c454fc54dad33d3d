package com.facebook.react.jstasks;

import com.facebook.react.bridge.ReadableMap;

/** Stand-in for React Native's headless JS task config. */
public class HeadlessJsTaskConfig {
  /**
   * These are public fields, whereas React Native offers getters.
   */
  public final String taskKey;
  public final ReadableMap data;
  public final long timeout;
  public final boolean allowedInForeground;

  public HeadlessJsTaskConfig(String taskKey, ReadableMap data, long timeout, boolean allowedInForeground) {
    this.taskKey = taskKey;
    this.data = data;
    this.timeout = timeout;
    this.allowedInForeground = allowedInForeground;
  }
}
