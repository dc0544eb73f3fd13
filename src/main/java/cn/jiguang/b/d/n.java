/*
 * A Runnable that stores an outer m instance, a Context, a string, a Bundle and an int flag, and
 * on run picks one of m's access calls by that flag. Flag 1 always goes straight to access$3500.
 * Any other flag tries cn.jiguang.b.b.b.c() first, then the outer instance's f field, and logs if
 * neither holds.
 */
package cn.jiguang.b.d;

import android.content.Context;
import android.os.Bundle;

final class n implements Runnable {
   private static final String[] z;

   // XOR key applied to each encoded string, cycling by character index
   private static final int[] KEY = {112, 107, 28, 84, 88};

   static {
      z = new String[]{decode(""), decode("")};
   }

   final m a;
   private Context e;
   private String b_3;
   private int d_3;
   private Bundle c;

   public n(m outer, Context context, String str, Bundle bundle, int flag) {
      this.a = outer;
      this.b_3 = str;
      this.c = bundle;
      this.e = context;
      this.d_3 = flag;
   }

   private static String decode(String s) {
      char[] chars = s.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         // Index i uses KEY[i % 5], so the sixth character reuses the first key value; XOR undoes
         // itself, so one routine serves both ways.
         chars[i] = (char) (KEY[i % 5] ^ chars[i]);
      }
      return new String(chars).intern();
   }

   public final void run() {
      if(this.d_3 == 1) {
         m.access$3500(this.a, this.b_3, this.c);
      } else {
         if(cn.jiguang.b.b.b.c()) {
            m.access$3900(this.a, this.e, this.b_3, this.c);
            return;
         }

         if(this.a.f) {
            m.access$3500(this.a, this.b_3, this.c);
            j.a().a(this.e);
            return;
         }

         // Fallback when c() is false and f is false: logs z[0] as the tag and z[1] with f's value
         // appended.
         cn.jiguang.c.d.i(z[0], new StringBuilder(z[1]).append(this.a.f).toString());
      }

   }
}
