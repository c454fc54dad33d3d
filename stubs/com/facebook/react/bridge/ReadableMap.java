package com.facebook.react.bridge;

import java.util.HashMap;

/** Stand-in for React Native's map of values passed from JavaScript: a plain map. */
public class ReadableMap extends HashMap<String, Object> {
}
