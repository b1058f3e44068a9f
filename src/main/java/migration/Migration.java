/*
 * Abstract base that keeps both versions as final fields; for versions 1 and 2, toString gives
 * 'Migration 1->2'.
 */
package migration;

// Moves a database from startVersion to endVersion.
public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    @Override
    public String toString() {
        return "Migration " + startVersion + "->" + endVersion;
    }
}
