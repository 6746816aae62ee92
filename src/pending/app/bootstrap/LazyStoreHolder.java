/*
 * Builds one JsonFormat when the class loads, from a JsonConfigLambda created with 16, and shares
 * it through the static lazyInstance field.
 */
package app.bootstrap;

import app.config.JsonConfigLambda;
import app.json.JsonFormat;
import app.util.JsonFactory;

public abstract class LazyStoreHolder {
   public static final JsonFormat lazyInstance = JsonFactory.create(new JsonConfigLambda(16));
}
