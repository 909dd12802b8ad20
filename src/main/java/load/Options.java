/*
 * set returns this for chaining; setting an option again replaces its value.
 */
package load;

import java.util.HashMap;
import java.util.Map;

/**
 * The options of a load; an option that was not set reads as null.
 */
public final class Options {
    private final Map<Option<?>, Object> values = new HashMap<>();

    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // The unchecked cast holds because set only stores a T under an Option<T>.
        return (T) values.get(option);
    }
}
