// Stand-in for the shrunk name s1.d_2: the real kotlin.collections.AbstractMap.
package s1;

public abstract class d_2<K, V> extends kotlin.collections.AbstractMap<K, V> {}
