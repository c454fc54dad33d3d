package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

/** Stand-in for React Native's package interface: its native modules and view managers. */
public interface v {
  List<NativeModule> a(ReactApplicationContext reactContext);

  List<ViewManager> b(ReactApplicationContext reactContext);
}
