package drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import common.Resource;

/** Wraps a bitmap resource; the drawable is made only when asked for. */
public class LazyDrawableResource implements Resource {
    public final Resources resources;
    public final Resource resource;

    public LazyDrawableResource(Resources resources, Resource resource) {
        this.resources = resources;
        this.resource = resource;
    }

    @Override
    public BitmapDrawable get() {
        return new BitmapDrawable(resources, (Bitmap) resource.get());
    }
}
