package app.notify

/**
 * The app's clock, got from Koin by the page-load timing store and the credentials provider.
 * Its readers only check that it is there and then read System.currentTimeMillis().
 */
class TimeSource
