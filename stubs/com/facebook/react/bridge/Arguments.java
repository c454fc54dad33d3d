package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.Map;

/** Stand-in for React Native's conversions between JavaScript maps and bundles. */
public class Arguments {
  public static Bundle toBundle(ReadableMap map) {
    Bundle bundle = new Bundle();
    for (Map.Entry<String, Object> entry : map.entrySet()) {
      Object value = entry.getValue();
      if (value instanceof ReadableMap) {
        bundle.putBundle(entry.getKey(), toBundle((ReadableMap) value));
      } else if (value instanceof Number) {
        bundle.putDouble(entry.getKey(), ((Number) value).doubleValue());
      } else if (value instanceof Boolean) {
        bundle.putBoolean(entry.getKey(), (Boolean) value);
      } else {
        // Lists and any other values are stored as their text here, whereas React Native's
        // toBundle converts arrays.
        bundle.putString(entry.getKey(), value == null ? null : value.toString());
      }
    }
    return bundle;
  }

  public static ReadableMap fromBundle(Bundle bundle) {
    ReadableMap map = new ReadableMap();
    for (String key : bundle.keySet()) {
      Object value = bundle.get(key);
      map.put(key, value instanceof Bundle ? fromBundle((Bundle) value) : value);
    }
    return map;
  }
}
