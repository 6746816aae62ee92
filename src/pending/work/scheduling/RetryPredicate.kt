package work.scheduling

import kotlinx.coroutines.delay

// Retry handler for the unfinished-work check: logs the failure, waits 30 s per attempt
// (capped at UnfinishedWorkCheck.MAX_DELAY_MS) and always asks for another try
val retryPredicate: suspend tt.j_2<*>.(Throwable, Long) -> Boolean = { cause, attempt ->
  f9.w_2.d().c(UnfinishedWorkCheck.TAG, "Cannot check for unfinished work", cause)
  delay(minOf(attempt * 30000, UnfinishedWorkCheck.MAX_DELAY_MS))
  true
}
