/*
 * Maps an algorithm name to an object; ThreadLocalMac casts the result to a Mac.
 */
package app.crypto;

public interface AlgorithmLookup {
  Object lookup(String algorithm);
}
