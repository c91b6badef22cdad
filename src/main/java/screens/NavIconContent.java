/*
 * Draws one route's tab icon as text taken from the activity's tabIcons map, passing G1.a_2.U(18)
 * along with it. The map is read on every call, so a changed entry shows on the next pass. A route
 * with no entry draws an empty label instead of failing.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import java.util.Map;

import N.U0;

/**
 * The navigation bar's icon for one route: the route's glyph from MainActivity.tabIcons, drawn as
 * text.
 */
public final class NavIconContent implements D1.e_2 {
    public final int kind;
    public final MainActivity activity;
    public final String route;

    public NavIconContent(MainActivity activity, String route, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.route = route;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        Q.p_2 composer = (Q.p_2) obj;
        // With an int of 2 (2 & 3 = 2) and composer.x() true, only composer.L() runs; 0, 1 or 3
        // always draw.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            Object icon = ((Map) this.activity.tabIcons).get(this.route);
            U0.b(icon != null ? (String) icon : "", null, 0L, G1.a_2.U(18), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3072, 0, 131062);
        }
        return r1.m_2.a;
    }
}
