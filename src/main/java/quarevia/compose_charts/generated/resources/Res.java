/*
 * Builds resource paths under one fixed composeResources directory and hands them to the Compose
 * resource reader. getUri resolves such a path to a URI, and readBytes loads its bytes through a
 * suspending call; both only prefix the given relative path. Each nested holder class exposes a
 * single INSTANCE and carries no entries.
 */
package quarevia.compose_charts.generated.resources;

import kotlin.coroutines.Continuation;

import java.net.URISyntaxException;

import org.jetbrains.compose.resources.MissingResourceException;
import org.jetbrains.compose.resources.ResourceReaderKt;

public final class Res {
	public static final int $stable = 0;
	public static final Res INSTANCE = new Res();

	private Res() {
	}

	public final String getUri(String path) throws URISyntaxException, MissingResourceException {
		// Throws NullPointerException on a null path before any lookup happens.
		path.getClass();
		// For example, "a.png" becomes
		// "composeResources/quarevia.compose_charts.generated.resources/a.png".
		return ResourceReaderKt.getResourceUri("composeResources/quarevia.compose_charts.generated.resources/".concat(path));
	}

	/**
	 * This is a suspending Kotlin call: it returns either the byte array or the coroutine
	 * suspension marker, and continuation receives the result later.
	 */
	public final Object readBytes(String path, Continuation<? super byte[]> continuation) {
		return ResourceReaderKt.readResourceBytes("composeResources/quarevia.compose_charts.generated.resources/" + path, continuation);
	}

	public static final class array {
		public static final int $stable = 0;
		public static final array INSTANCE = new array();
		private array() {
		}
	}
	public static final class drawable {
		public static final int $stable = 0;
		public static final drawable INSTANCE = new drawable();
		private drawable() {
		}
	}
	public static final class font {
		public static final int $stable = 0;
		public static final font INSTANCE = new font();
		private font() {
		}
	}
	public static final class plurals {
		public static final int $stable = 0;
		public static final plurals INSTANCE = new plurals();
		private plurals() {
		}
	}
	public static final class string {
		public static final int $stable = 0;
		public static final string INSTANCE = new string();
		private string() {
		}
	}
}
