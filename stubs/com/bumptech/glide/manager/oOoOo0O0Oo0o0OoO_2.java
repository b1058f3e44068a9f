// Stand-in for Glide manager.Lifecycle.
package com.bumptech.glide.manager;

public interface oOoOo0O0Oo0o0OoO_2 {
}
