// Stand-in for emoji2 EmojiCompat: its metadata loader callback.
package androidx.emoji2.text;

public class EmojiCompat {

    public abstract static class MetadataRepoLoaderCallback {

        public abstract void onLoaded(app.common.PairHolder metadata);

        public abstract void onFailed(Throwable throwable);
    }
}
