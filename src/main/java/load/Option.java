package load;

/**
 * A typed key of Options, compared by identity.
 */
public final class Option<T> {
}
