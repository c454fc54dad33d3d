package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/**
 * Stand-in for React Native's host: creates the React context once and registers every module of
 * every package under its name. No JavaScript engine runs here.
 */
public abstract class u {
  private final Application application;
  private ReactApplicationContext reactContext;

  protected u(Application application) {
    this.application = application;
  }

  public abstract boolean k();

  protected abstract List<v> g();

  protected abstract String e();

  public ReactApplicationContext getReactContext() {
    if (reactContext == null) {
      reactContext = new ReactApplicationContext(application);
      for (v reactPackage : g()) {
        for (NativeModule module : reactPackage.a(reactContext)) {
          reactContext.modules.put(module.getName(), module);
        }
      }
    }
    return reactContext;
  }
}
