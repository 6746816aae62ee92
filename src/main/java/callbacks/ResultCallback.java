/*
 * Callback interface whose one method is handed a Renderable response object.
 */
package callbacks;

import app.registry.Renderable;

public interface ResultCallback {
    void onResult(Renderable response);
}
