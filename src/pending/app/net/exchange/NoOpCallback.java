/*
 * Final HttpCallback implementation that declares no members.
 */
package app.net.exchange;

import http.HttpCallback;

public final class NoOpCallback implements HttpCallback {}
