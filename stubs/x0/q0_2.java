package x0;

/** Stand-in for TraversableNode.Companion.TraverseDescendantsAction. */
public enum q0_2 {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
