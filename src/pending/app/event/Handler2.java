package app.event;

import app.client.Client;
import app.coroutines.SuspendLambda;

public interface Handler2 {
    void handle(Client lifecycle, SuspendLambda lambda);
}
