// Stand-in for androidx.core ContentInfoCompat: its API 31 builder.
package androidx.core.view;

import android.content.ClipData;

import receive.LegacyPayloadBuilder;

public class ContentInfoCompat {

    public static class BuilderCompat31Impl extends LegacyPayloadBuilder {

        /**
         * Keeps the clip and source in plain fields, whereas the androidx builder wraps a platform
         * ContentInfo.Builder made from them.
         */
        public BuilderCompat31Impl(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }
    }
}
