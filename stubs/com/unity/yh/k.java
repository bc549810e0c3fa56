// Stand-in for com.unity.yh.k, a third-party class in no registry; nothing shows what it does.
package com.unity.yh;

import android.app.Activity;

public class k {
    public static void r(Activity activity) {
    }
}
