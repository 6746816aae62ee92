/*
 * A checked exception that carries only a message and no cause.
 */
package com.amazon.aws.console.mobile.model.cost;

public final class CostAndUsageException extends Exception {
   public static final int $stable = 8;

   public CostAndUsageException(String message) {
      super(message);
   }
}
