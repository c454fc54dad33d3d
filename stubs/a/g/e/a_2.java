package a.g.e;

import android.content.Context;

/** Stand-in for the support library's context helper: a colour resource. */
public class a_2 {
  public static int a(Context context, int id) {
    return context.getColor(id);
  }
}
