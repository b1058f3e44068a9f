// Stand-in for leanback FadeAndShortSlide (a Visibility transition).
package androidx.leanback.transition;

public class FadeAndShortSlide extends android.transition.Visibility {
}
