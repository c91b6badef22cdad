package runtime;

/** Stand-in: an app name of the composer; its callers use Q.p_2, which carries its readable members. */
public final class ComposerImpl {
    private ComposerImpl() {}
}
