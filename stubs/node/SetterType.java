package node;

/** Stand-in: the app's name for a node setter, x0.h_2. */
public interface SetterType {
}
