/*
 * Builds one JsonFormat when the class loads, from a JsonConfigLambda created with 17, and shares
 * it through the static lazyInstance field.
 */
package app.bootstrap;

import app.config.JsonConfigLambda;
import app.json.JsonFormat;
import app.util.JsonFactory;

public abstract class LazyConfigHolder {
   public static final JsonFormat lazyInstance = JsonFactory.create(new JsonConfigLambda(17));
}
