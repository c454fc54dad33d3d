package com.facebook.react.bridge;

import android.app.Activity;

import java.util.Map;

/** Stand-in for React Native's base of context-aware native modules. */
public abstract class ReactContextBaseJavaModule implements NativeModule {
  private final ReactApplicationContext reactContext;

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    this.reactContext = reactContext;
  }

  public Map<String, Object> getConstants() {
    return null;
  }

  protected final Activity getCurrentActivity() {
    return reactContext.currentActivity;
  }
}
