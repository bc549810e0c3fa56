/*
 * An Application subclass whose onCreate only runs the default behaviour.
 */
package com.example.firebasehelper;

import android.app.Application;

//替代Application，但是不影响Application类的使用
public class Main extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
