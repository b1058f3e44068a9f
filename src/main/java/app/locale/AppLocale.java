package app.locale;

// Font-provider helper slot of the emoji font loader.
public final class AppLocale {
}
