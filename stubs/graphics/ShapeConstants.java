// Stand-in for the Shape the app's surface uses (RectangleShape); shapes are not drawn.
package graphics;

public final class ShapeConstants {
    public static final j0.K_2 base = new j0.K_2() {};

    private ShapeConstants() {}
}
