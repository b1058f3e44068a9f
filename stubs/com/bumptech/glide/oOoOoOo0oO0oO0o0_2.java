// Stand-in for Glide RequestManager.
package com.bumptech.glide;

public class oOoOoOo0oO0oO0o0_2 {
}
