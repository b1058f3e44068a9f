// Stand-in for material Slider.
package com.google.android.material.slider;

import android.content.Context;
import android.view.View;

public class Slider extends View {
    float value;

    public Slider(Context context) {
        super(context);
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
