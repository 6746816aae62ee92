package com.amazon.aws.console.mobile.multiplatform.lib.network.model;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

/**
 * Extension functions for [NetworkResult] that provide functional programming utilities.
 *
 * <p>These extensions follow functional programming patterns similar to Optional or Either types,
 * providing composable operations for handling network results.
 */
public final class NetworkResultKt {
  /**
   * Maps the success value of this [NetworkResult] to another type.
   *
   * <p>Example:
   *
   * <pre>{@code
   * val result: NetworkResult<User> = NetworkResult.Success(user)
   * val userName: NetworkResult<String> = result.map { it.name }
   * }</pre>
   *
   * @param T The type of the original success value
   * @param R The type of the mapped success value
   * @param transform Function to transform the success value
   * @return [NetworkResult] containing either the transformed success value or the original error
   */
  public static final <T, R> NetworkResult<R> map(
          NetworkResult<? extends T> result, Function1 transform) {
    // These getClass calls throw NullPointerException on a null receiver or function before any
    // branch runs.
    result.getClass();
    transform.getClass();

    // Pattern matching to handle each result type
    if (result instanceof NetworkResult.Error) {
      // A new Error is built carrying the same error, so the result can take the new type
      // parameter R without calling transform.
      return new NetworkResult.Error(((NetworkResult.Error) result).getError());

    } else if (result instanceof NetworkResult.Success) {
      // transform runs only on success and its result is not checked for null.
      return new NetworkResult.Success<>(
              (R) transform.invoke(((NetworkResult.Success<T>) result).getData()));
    } else {
      // Reached only if a NetworkResult is neither Error nor Success.
      throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Executes an action if the [NetworkResult] is an [NetworkResult.Error].
   *
   * <p>This is useful for handling errors with side effects like logging. Can be chained with
   * `onSuccess` to handle both cases.
   *
   * @param action Function to execute with the error
   * @return The original [NetworkResult] for chaining
   */
  public static final <T> NetworkResult<T> onError(
          NetworkResult<? extends T> result, Function1 action) {
    result.getClass();
    action.getClass();
    if (result instanceof NetworkResult.Error) {
      // The action runs for its side effect only; its return value is discarded and the receiver
      // is returned unchanged.
      action.invoke(((NetworkResult.Error) result).getError());
    }
    return (NetworkResult<T>) result;
  }

  /**
   * Executes an action if the [NetworkResult] is an [NetworkResult.Success].
   *
   * <p>This is useful for handling successful responses with side effects like caching or
   * navigation. Can be chained with `onError` to handle both cases.
   *
   * <p>Example:
   *
   * <pre>{@code
   * result.onSuccess { data ->
   *     if (data.version < 1.0) {
   *         deprecatedVersionHandler.run()
   *     } else {
   *         Logger.info("Data received: $data")
   *     }
   * }
   * }</pre>
   *
   * @param action Function to execute with the success data
   * @return The original [NetworkResult] for chaining
   */
  public static final <T> NetworkResult<T> onSuccess(
          NetworkResult<? extends T> result, Function1 action) {
    result.getClass();
    action.getClass();
    if (result instanceof NetworkResult.Success) {
      // The action runs only on success and its result is ignored, so it cannot replace the data.
      action.invoke(((NetworkResult.Success<T>) result).getData());
    }
    return (NetworkResult<T>) result;
  }
}
