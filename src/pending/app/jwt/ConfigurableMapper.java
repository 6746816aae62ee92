/*
 * Declares an empty final module type that inherits everything from CustomModule.
 */
package app.jwt;

import jsonmodule.CustomModule;

public final class ConfigurableMapper extends CustomModule {}
