// Stand-in for Glide manager.Lifecycle.
package com.bumptech.glide.manager;

public interface Lifecycle {
}
