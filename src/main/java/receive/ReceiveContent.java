package receive;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public final class ReceiveContent {

    // Offers the content to the view; returns what it did not take, null when it took all.
    public static ContentPayload perform(View view, ContentPayload payload) {
        if (Build.VERSION.SDK_INT < 31) return payload;
        ContentInfo rest = view.performReceiveContent(new ContentInfo.Builder(payload.clip, payload.source)
                .setLinkUri(payload.linkUri).setExtras(payload.extras).build());
        return rest == null ? null : new ContentPayload(rest.getClip(), rest.getSource(), rest.getLinkUri(), rest.getExtras());
    }
}
