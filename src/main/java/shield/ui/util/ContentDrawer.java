/*
 * Interface extending m_2 with one draw method taking an F_2 scope.
 */
package shield.ui.util;

import flow.m_2;

import x0.F_2;

public interface ContentDrawer extends m_2 {
    void draw(F_2 scope);
}
