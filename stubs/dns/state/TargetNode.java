// Stand-in for renamed library internals (a Compose node type under an own-looking name); used as a type only.
package dns.state;

public class TargetNode {}
