/*
 * A single method with no arguments and no result, which callers invoke to run the reload.
 */
package dns;

/** Re-applies the DNS settings to answers already given (the resolver's refresher). */
public interface ReloadAction {
    void reload();
}
