// Stand-in for material CarouselLayoutManager.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public void OoOo0o0oO0oO0Oo0() {
        if (recyclerView != null) recyclerView.requestLayout();
    }
}
