package sqlite;

/**
 * Connections are AutoCloseable, so callers can hold them in try-with-resources; prepare should
 * only be called while isOpen is true.
 */
public interface SqlConnection extends AutoCloseable {

  /** Whether this connection is open. */
  boolean isOpen();

  /** Prepares a statement for the given SQL. */
  SqlStatement prepare(String str);
}
