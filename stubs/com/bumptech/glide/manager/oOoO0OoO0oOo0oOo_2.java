// Stand-in for Glide RequestManagerRetriever.RequestManagerFactory.
package com.bumptech.glide.manager;

import android.content.Context;

public interface oOoO0OoO0oOo0oOo_2 {

    com.bumptech.glide.oOoOoOo0oO0oO0o0_2 oOoOoO0oOoO0OoOo(com.bumptech.glide.oOo0oOo0Oo0oO0Oo_2 glide, oOoOo0O0Oo0o0OoO_2 lifecycle, com.bumptech.glide.load.data.oOoOoO0oOoO0OoOo_2 treeNode, Context context);
}
