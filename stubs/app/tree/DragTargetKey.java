// Stand-in for Compose's drag-and-drop traversal key object (not Jetpack Compose).
package app.tree;

public final class DragTargetKey {
    public static final DragTargetKey INSTANCE = new DragTargetKey();

    private DragTargetKey() {}
}
