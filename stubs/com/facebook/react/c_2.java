package com.facebook.react;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.facebook.react.c0.a_2;

/** Stand-in for React Native's headless JS task service: hands the task to the host's React context. */
public abstract class c_2 extends Service {

  protected a_2 a(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    a_2 taskConfig = a(intent);
    if (taskConfig != null) {
      ((p) getApplication()).a().getReactContext().headlessTasks.add(taskConfig);
    }
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
