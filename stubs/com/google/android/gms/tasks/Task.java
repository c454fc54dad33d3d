package com.google.android.gms.tasks;

/** Stand-in for Google Play services' task: it holds its result and is complete at once. */
public class Task<T> {
  private final T result;

  public Task(T result) {
    this.result = result;
  }

  public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
    // Runs inline here; Play services posts it to the main thread.
    listener.onSuccess(result);
    return this;
  }

  public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
    listener.onComplete(this);
    return this;
  }
}
