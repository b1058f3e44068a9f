// Stand-in for material CarouselLayoutManager.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public void requestLayout() {
        if (recyclerView != null) recyclerView.requestLayout();
    }
}
