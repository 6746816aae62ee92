package sqlite;

/**
 * Entry point that hands out connections; check isReady before calling connect.
 */
public interface SqlDriver {

  /** Whether the driver is ready. */
  boolean isReady();

  /** Opens a database connection. */
  SqlConnection connect(String path);
}
