// Stand-in for Glide RequestManager.
package com.bumptech.glide;

public class RequestManager {
}
