package androidx.core.content;

import android.content.Context;

/** Stand-in for the support library's context helper: a colour resource. */
public class ContextCompat {
  public static int getColor(Context context, int id) {
    return context.getColor(id);
  }
}
