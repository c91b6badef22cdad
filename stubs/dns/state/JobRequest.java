// Stand-in for renamed library internals (a request value of the Compose node machinery under an own-looking name).
package dns.state;

public class JobRequest {
    public int value;
}
