// Stand-in for the push service: registering does nothing, and no message is ever delivered.
package com.sdktools.gcm;

import android.content.Context;

public final class GCMIntentService
{
    public static void register(Context context)
    {
    }
}
