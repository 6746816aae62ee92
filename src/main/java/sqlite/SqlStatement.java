package sqlite;

/**
 * Indexes are passed through to the driver as given.
 */
public interface SqlStatement extends AutoCloseable {

  long getLong(int index);

  void bindLong(int index, long value);

  byte[] getBlob(int index);

  void bindBlob(int index, byte[] value);

  void bindDouble(int index, double value);

  String getString(int index);

  void bindString(int index, String value);

  /** Advances the statement; returns true while a row is available. */
  boolean step();

  int getColumnCount();

  String getColumnName(int index);

  boolean isNull(int index);

  void bindNull(int index);

  void release();

  void reset();

  /** Reads the first column as an int. */
  default int getInt() {
    return (int) getLong(0);
  }

  /** Reads the first column as a boolean (non-zero is true). */
  default boolean getBoolean() {
    return getLong(0) != 0L;
  }
}
