package S0;

/** Stand-in for Density: e() = density, A() = fontScale. */
public interface b_2 {
    float e();

    float A();
}
