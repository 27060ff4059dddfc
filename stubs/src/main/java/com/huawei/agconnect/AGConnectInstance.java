// Stand-in for AGConnect core's AGConnectInstance: a plain stand-in, initialising needs no cloud service here.
package com.huawei.agconnect;

import android.content.Context;

public abstract class AGConnectInstance {
    public static void initialize(Context context) {
    }
}
