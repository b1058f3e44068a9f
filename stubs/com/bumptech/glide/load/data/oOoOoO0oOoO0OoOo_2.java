// Stand-in for Glide RequestManagerTreeNode.
package com.bumptech.glide.load.data;

public interface oOoOoO0oOoO0OoOo_2 {
}
