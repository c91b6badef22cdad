// Stand-in for a sheet state value base of the Kotlin sheet code (not Jetpack Compose).
package y;

public abstract class l_2 {}
