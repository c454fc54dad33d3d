package com.facebook.react;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.facebook.react.jstasks.HeadlessJsTaskConfig;

/** Stand-in for React Native's headless JS task service: hands the task to the host's React context. */
public abstract class HeadlessJsTaskService extends Service {

  protected HeadlessJsTaskConfig getTaskConfig(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    HeadlessJsTaskConfig taskConfig = getTaskConfig(intent);
    if (taskConfig != null) {
      ((ReactApplication) getApplication()).getReactNativeHost().getReactContext().headlessTasks.add(taskConfig);
    }
    // The real service returns START_REDELIVER_INTENT after starting tasks.
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
