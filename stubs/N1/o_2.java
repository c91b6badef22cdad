// Stand-in for the shrunk name N1.o_2: the real kotlin.NoWhenBranchMatchedException.
package N1;

public class o_2 extends kotlin.NoWhenBranchMatchedException {}
