package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Firebase Messaging: keeps the subscribed topics. */
public class FirebaseMessaging {
  private static final FirebaseMessaging instance = new FirebaseMessaging();
  public final Set<String> topics = new HashSet<>();

  public static FirebaseMessaging getInstance() {
    return instance;
  }

  /**
   * Only stored here; Firebase subscribes server-side.
   */
  public void subscribeToTopic(String topic) {
    topics.add(topic);
  }
}
