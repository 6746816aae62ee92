/*
 * Holds buffer settings for one owning BufferSource in volatile fields, so a change made on one
 * thread is visible to others. One constructor fills defaults; the other copies every field from
 * an existing instance.
 */
package app.buffer;

import androidx.appcompat.widget.e0_2;

import environment.Environment2;
import scheduling.TaskExecutor;

public final class Options {
  public final BufferSource owner;
  public volatile int readBufferSize;
  public volatile int writeBufferSize;
  public volatile e0_2 compressor;
  public volatile AllocationMode allocationMode;
  public volatile Environment2 metrics;
  public volatile int concurrency;
  public volatile TaskExecutor executor;

  /**
   * The executor field is not set here and stays null; every other field gets a default.
   */
  public Options(BufferSource owner) {
    this.owner = owner;
    this.readBufferSize = 32768;
    this.writeBufferSize = 32768;
    this.compressor = BufferDefaults.COMPRESSOR;
    this.allocationMode = AllocationMode.PREALLOCATE;
    this.metrics = new Environment2();
    this.concurrency = 1;
  }

  /**
   * Reference fields such as metrics, compressor and executor end up pointing at the same objects
   * as in other.
   */
  public Options(Options other) {

    this.owner = other.owner;
    this.readBufferSize = other.readBufferSize;
    this.writeBufferSize = other.writeBufferSize;
    this.allocationMode = other.allocationMode;
    this.compressor = other.compressor;
    this.metrics = other.metrics;
    this.concurrency = other.concurrency;
    this.executor = other.executor;
  }
}
