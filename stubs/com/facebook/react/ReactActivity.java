package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;

/** Stand-in for React Native's activity base: starts the host's React context and tells it of this activity. */
public abstract class ReactActivity extends Activity {

  protected String getMainComponentName() {
    return null;
  }

  private ReactApplicationContext reactContext() {
    return ((ReactApplication) getApplication()).getReactNativeHost().getReactContext();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // React Native's ReactActivity loads the JavaScript app here; this stub only creates the
    // host's context.
    reactContext();
  }

  @Override
  protected void onResume() {
    super.onResume();
    reactContext().currentActivity = this;
  }

  @Override
  protected void onPause() {
    super.onPause();
    reactContext().currentActivity = null;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    reactContext().onActivityResult(this, requestCode, resultCode, data);
  }
}
