package app.locale;

/** The callbacks of a specialized role (isSpecialized() answers true). */
public class SpecializedCallbacks extends AppCallbacks {
    public SpecializedCallbacks(int kind) {
        super(kind);
    }
}
