// Stand-in for the Glide class.
package com.bumptech.glide;

public class oOo0oOo0Oo0oO0Oo_2 {
}
