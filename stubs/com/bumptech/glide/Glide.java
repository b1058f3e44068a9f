// Stand-in for the Glide class.
package com.bumptech.glide;

public class Glide {
}
