package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.facebook.react.jstasks.HeadlessJsTaskConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for React Native's application context: its modules, current activity and started headless tasks. */
public class ReactApplicationContext extends ContextWrapper {
  public final Map<String, NativeModule> modules = new HashMap<>();
  /**
   * Tasks are only recorded here, whereas React Native would run them in JavaScript.
   */
  public final List<HeadlessJsTaskConfig> headlessTasks = new ArrayList<>();
  public Activity currentActivity;
  private final List<ActivityEventListener> activityEventListeners = new ArrayList<>();

  public ReactApplicationContext(Context base) {
    super(base);
  }

  public NativeModule getNativeModule(String name) {
    return modules.get(name);
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    activityEventListeners.add(listener);
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    for (ActivityEventListener listener : activityEventListeners) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }
}
