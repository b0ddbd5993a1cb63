package helper;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Records each permission it is given as granted, for systems that grant it without asking.
 */
public final class PermissionMapConsumer implements Consumer<String> {

    public final Map<String, Boolean> results;

    public PermissionMapConsumer(Map<String, Boolean> results) {
        this.results = results;
    }

    @Override
    public void accept(String permission) {
        results.put(permission, Boolean.TRUE);
    }
}
