package v0;

/** Stand-in for MeasurePolicy (not Jetpack Compose): names the layout the host draws (see compose.host.Node.Kind). */
public interface E_2 extends compose.host.Node.Kind {
}
