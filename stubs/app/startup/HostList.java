// Stand-in for the androidx.startup initializer holder the emoji2 loader task reads (not the library).
package app.startup;

public final class HostList {
    public Object context;
}
