package dns.state;

/** Stand-in for the library state value that a ResolverHolder hands to its listener. */
public class ResolverState {
}
