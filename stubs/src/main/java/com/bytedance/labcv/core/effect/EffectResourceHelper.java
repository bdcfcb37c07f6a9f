// Stand-in for the labcv effect-SDK demo module (com.bytedance.labcv.core): the resource path helper.
package com.bytedance.labcv.core.effect;

import android.content.Context;

public class EffectResourceHelper {
    private final Context context;

    public EffectResourceHelper(Context context) {
        this.context = context;
    }
}
