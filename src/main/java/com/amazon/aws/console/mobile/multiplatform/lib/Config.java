/*
 * Pairs an API endpoint bundle with the Environment it belongs to.
 */
package com.amazon.aws.console.mobile.multiplatform.lib;

import com.amazon.aws.console.mobile.multiplatform.lib.network.model.API;

public interface Config {
   API getApi();

   Environment getEnvironment();
}
