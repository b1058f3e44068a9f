/*
 * Logging contract with two calls: log a message at a level, or log it with a throwable.
 */
package logging;

import java.util.logging.Level;

public interface LevelLogger {
    void logPlain(Level level, String message);

    void logWithTrace(Level level, String message, Throwable t);
}
